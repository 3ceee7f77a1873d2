/*
 * Starts ACTION_VIEW on the uri with plain startActivity, so no activity result comes back. It
 * then replies null straight away through replySuccess.
 */
package runners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.PluginMethodHandler;

import io.flutter.plugin.common.MethodChannel;

/** kind 7: starts the contact viewer and replies null at once. */
public final class ResultTask implements Runnable {

	private final Activity activity;
	private final Uri uri;
	private final PluginMethodHandler handler;
	private final MethodChannel.Result result;

	public ResultTask(Activity activity, Uri uri, PluginMethodHandler handler, MethodChannel.Result result, int kind) {
		this.activity = activity;
		this.uri = uri;
		this.handler = handler;
		this.result = result;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		handler.replySuccess(result, null);
	}
}
