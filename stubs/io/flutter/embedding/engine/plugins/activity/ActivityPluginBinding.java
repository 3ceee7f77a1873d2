/*
 * In Flutter this is an interface that the engine implements; here it is a class whose
 * onActivityResult callers invoke themselves.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Flutter engine: the host activity and its results. */
public class ActivityPluginBinding {

	private final Activity activity;
	private final List<ActivityResultListener> listeners = new ArrayList<>();

	public ActivityPluginBinding(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void addActivityResultListener(ActivityResultListener listener) {
		listeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultListener listener) {
		listeners.remove(listener);
	}

	/** The host's part. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultListener listener : listeners) {
			// The first listener that returns true ends the loop.
			if (listener.onActivityResult(requestCode, resultCode, data)) {
				return true;
			}
		}
		return false;
	}
}
