/*
 * Starts an activity for a result with the request code of the handler it carries. Kind 8 treats
 * target as a ready Intent and the handler as InsertContactHandler. Any other kind views target as
 * a Uri under ViewContactHandler's code. A target or handler that does not match the kind fails
 * its cast.
 */
package intents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.PluginMethodHandler;

import contacts.InsertContactHandler;
import contacts.ViewContactHandler;

/** Starts for a result kind 8: an insert Intent, kind 9: the viewer of a contact Uri. */
public final class StartActivityTask implements Runnable {

	private final Activity activity;
	private final Object target;
	private final PluginMethodHandler handler;
	private final int kind;

	public StartActivityTask(Activity activity, Object target, PluginMethodHandler handler, int kind) {
		this.activity = activity;
		this.target = target;
		this.handler = handler;
		this.kind = kind;
	}

	@Override
	public final void run() {
		if (kind == 8) {
			activity.startActivityForResult((Intent) target, ((InsertContactHandler) handler).requestCode);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, (Uri) target), ((ViewContactHandler) handler).requestCode);
		}
	}
}
