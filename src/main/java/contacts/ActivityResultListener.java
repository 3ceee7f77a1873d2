/*
 * Routes an activity result to one of four handlers, chosen by the kind given at construction.
 * Each branch casts the handler to its own type. It returns false when the request code is not
 * that handler's, and true otherwise. When the handler holds a pending MethodChannel reply, the
 * branch clears that field before replying. Insert and view reply with the id parsed from the
 * returned data URI. Pick passes that URI and the saved property set to a task on the handler's
 * executor. The ringtone branch replies with the picked URI as a string.
 */
package contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import base.PluginMethodHandler;

import checks.NullChecks;

import collections.EmptyValueSet;

import io.flutter.plugin.common.MethodChannel;

import java.util.Set;

import results.ActivityResultObserver;

import ringtone.RingtoneIntents;
import ringtone.RingtonePickerHandler;

/**
 * Hands an activity result back to the handler that started the activity.
 * kind: 0 insert, 1 view, 2 pick, anything else the ringtone picker.
 */
public final class ActivityResultListener implements ActivityResultObserver {

	/**
	 * Selects both the branch and the cast; a kind that does not match the handler's runtime type
	 * makes the cast throw ClassCastException.
	 */
	public final int kind;

	public final PluginMethodHandler handler;

	public ActivityResultListener(PluginMethodHandler handler, int kind) {
		this.kind = kind;
		this.handler = handler;
	}

	@Override
	public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (this.kind) {
			case 0:
				InsertContactHandler insertContactHandler = (InsertContactHandler) this.handler;
				String id = null;
				// A foreign request code returns false before any field is read or cleared, so the
				// pending reply stays in place.
				if (requestCode != insertContactHandler.requestCode) {
					return false;
				}
				MethodChannel.Result insertResult = insertContactHandler.result;
				if (insertResult != null) {
					// Clearing first means a reply is sent at most once; a later matching result
					// finds null, sends nothing and still returns true.
					insertContactHandler.result = null;
					// A cancel or a missing data URI still replies
					// success, with a null id.
					if (resultCode == Activity.RESULT_OK) {
						if ((intent != null ? intent.getData() : null) != null) {
							Uri insertedUri = intent.getData();
							NullChecks.checkNotNull(insertedUri);
							// parseId reads the last path segment as a long, e.g. a data URI
							// ending in /42 gives the id string "42".
							id = String.valueOf(ContentUris.parseId(insertedUri));
						}
					}
					insertContactHandler.replySuccess(insertResult, id);
				}
				return true;
			case 1:
				ViewContactHandler viewContactHandler = (ViewContactHandler) this.handler;
				String viewedId = null;
				if (requestCode != viewContactHandler.requestCode) {
					return false;
				}
				MethodChannel.Result viewResult = viewContactHandler.result;
				if (viewResult != null) {
					viewContactHandler.result = null;
					if (resultCode == Activity.RESULT_OK) {
						if ((intent != null ? intent.getData() : null) != null) {
							Uri viewedUri = intent.getData();
							NullChecks.checkNotNull(viewedUri);
							viewedId = String.valueOf(ContentUris.parseId(viewedUri));
						}
					}
					viewContactHandler.replySuccess(viewResult, viewedId);
				}
				return true;
			case 2:
				PickContactHandler pickContactHandler = (PickContactHandler) this.handler;
				if (requestCode != pickContactHandler.requestCode) {
					return false;
				}
				MethodChannel.Result pickResult = pickContactHandler.result;
				if (pickResult != null) {
					// The requested properties are captured before the field is reset to the empty
					// set, so the task still gets them while the handler is ready for the next
					// pick.
					Set set = pickContactHandler.properties;
					pickContactHandler.result = null;
					pickContactHandler.properties = EmptyValueSet.INSTANCE;
					// A cancel or a result without a data URI replies success with null and starts
					// no task.
					if (resultCode != Activity.RESULT_OK || (intent != null ? intent.getData() : null) == null) {
						pickContactHandler.replySuccess(pickResult, null);
					} else {
						Uri pickedUri = intent.getData();
						NullChecks.checkNotNull(pickedUri);
						String contactId = String.valueOf(ContentUris.parseId(pickedUri));
						// The reply is produced off this thread by PickReplyTask on the handler's
						// executor, which receives the properties, handler, reply, id and URI.
						pickContactHandler.executor.execute(new PickReplyTask(set, pickContactHandler, pickResult, contactId, pickedUri, 1));
					}
				}
				return true;
			default:
				RingtonePickerHandler ringtoneHandler = (RingtonePickerHandler) this.handler;
				String uri = null;
				if (requestCode != ringtoneHandler.requestCode) {
					return false;
				}
				MethodChannel.Result ringtoneResult = ringtoneHandler.result;
				if (ringtoneResult != null) {
					ringtoneHandler.result = null;
					if (resultCode == Activity.RESULT_OK && intent != null) {
						// From API 33 the URI is read through RingtoneIntents.getPickedUri;
						// earlier releases use the untyped getParcelableExtra, which is deprecated
						// from 33.
						Uri ringtoneUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? RingtoneIntents.getPickedUri(intent) : intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
						// When the extra is absent, the reply falls back to uri, which is still
						// null here.
						ringtoneHandler.replySuccess(ringtoneResult, ringtoneUri != null ? ringtoneUri.toString() : uri);
					} else {
						ringtoneHandler.replySuccess(ringtoneResult, null);
					}
				}
				return true;
		}
	}
}
