/*
 * Opens an existing contact from its id. The id is turned into a contact content URI, and
 * ResultTask is posted to the main thread with the reply. Unlike ViewContactHandler, no pending
 * reply or request code is kept here, and the reply goes straight to ResultTask.
 */
package contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import base.PluginMethodHandler;

import checks.NullChecks;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;

import runners.ResultTask;

import strings.LongParsing;

public final class ShowContactHandler extends PluginMethodHandler {

	public ActivityPluginBinding binding;

	@Override
	public final void handle(MethodCall methodCall, MethodChannel.Result result) {
		Uri uri;
		Object contactId = methodCall.argument("contactId");
		NullChecks.checkNotNull(contactId);
		Number id = LongParsing.toLongOrNull((String) contactId);
		if (id != null) {
			Uri contentUri = ContactsContract.Contacts.CONTENT_URI;
			uri = ContentUris.withAppendedId(contentUri, id.longValue());
		} else {
			uri = null;
		}
		if (uri == null) {
			// An id that cannot be parsed never reaches the activity step.
			replyError(result, "Invalid contactId");
			return;
		}
		ActivityPluginBinding activityPluginBinding = this.binding;
		Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
		if (activity != null) {
			this.mainHandler.post(new ResultTask(activity, uri, this, result, 7));
		} else {
			// The wording here differs from the "No activity available" used by the other
			// handlers.
			replyError(result, "No activity");
		}
	}

	public ShowContactHandler(Context context, ExecutorService executorService) {
		super(context, executorService);
	}
}
