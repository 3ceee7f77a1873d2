/*
 * Starts a picker activity for a result, using the request code of the handler it was given. Kind
 * 1 casts the handler to PickContactHandler and picks from Contacts.CONTENT_URI. Any other kind
 * casts it to RingtonePickerHandler and opens the ringtone picker, so a mismatched handler throws
 * ClassCastException.
 */
package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.provider.ContactsContract;

import base.PluginMethodHandler;

import contacts.PickContactHandler;

import ringtone.RingtonePickerHandler;

/** Starts for a result kind 1: the contact picker, kind 2: the ringtone picker. */
public final class ActivityTask implements Runnable {

	private final int kind;
	private final Activity activity;
	private final PluginMethodHandler handler;

	public ActivityTask(int kind, Activity activity, PluginMethodHandler handler) {
		this.kind = kind;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (kind == 1) {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), ((PickContactHandler) handler).requestCode);
		} else {
			activity.startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER), ((RingtonePickerHandler) handler).requestCode);
		}
	}
}
