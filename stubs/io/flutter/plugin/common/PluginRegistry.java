package io.flutter.plugin.common;

import android.content.Intent;

/** Stand-in for the Flutter engine: a plug-in's activity callbacks. */
public interface PluginRegistry {

	interface ActivityResultListener {

		boolean onActivityResult(int requestCode, int resultCode, Intent data);
	}
}
