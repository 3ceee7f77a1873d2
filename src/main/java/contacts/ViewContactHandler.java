/*
 * Opens an existing contact from its id. The id is turned into a contact content URI, and the
 * start is posted to the main thread. The reply is kept in result until ActivityResultListener
 * answers it with the id read from the returned data URI.
 */
package contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import base.PluginMethodHandler;

import checks.NullChecks;

import intents.StartActivityTask;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;

import strings.LongParsing;

public final class ViewContactHandler extends PluginMethodHandler {

	/**
	 * Pending reply, set just before the start is posted and nulled by the listener when it
	 * replies.
	 */
	public MethodChannel.Result result;
	public ActivityPluginBinding binding;
	/**
	 * The listener matches results against this value; this class never assigns it.
	 */
	public int requestCode;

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
			replyError(result, "Invalid contactId");
			return;
		}
		ActivityPluginBinding activityPluginBinding = this.binding;
		Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
		if (activity != null) {
			// The reply is stored only after a URI and an activity exist, so an error path never
			// leaves a pending reply behind.
			this.result = result;
			this.mainHandler.post(new StartActivityTask(activity, uri, this, 9));
		} else {
			replyError(result, "No activity available");
		}
	}

	public ViewContactHandler(Context context, ExecutorService executorService) {
		super(context, executorService);
	}
}
