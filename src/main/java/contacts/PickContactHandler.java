/*
 * Starts a contact pick for the Flutter channel. The reply and the set of requested property names
 * are kept on the handler, and the start is posted to the main thread. When the result comes back,
 * ActivityResultListener reads both fields and resets them.
 */
package contacts;

import android.app.Activity;
import android.content.Context;

import base.PluginMethodHandler;

import collections.EmptyValueSet;
import collections.SetConversions;

import dispatch.ActivityTask;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class PickContactHandler extends PluginMethodHandler {

	/**
	 * Requested property names, with duplicates collapsed by the Set; this is EmptyValueSet when
	 * the argument is absent, and the listener resets it after each result.
	 */
	public Set properties;

	public MethodChannel.Result result;
	public ActivityPluginBinding binding;
	public int requestCode;

	@Override
	public final void handle(MethodCall methodCall, MethodChannel.Result result) {
		ArrayList arrayList;
		ActivityPluginBinding activityPluginBinding = this.binding;
		Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
		if (activity != null) {
			// Both fields are set before the task is posted, so they are ready whenever the pick
			// result returns.
			this.result = result;
			List list = (List) methodCall.argument("properties");
			if (list != null) {
				arrayList = new ArrayList();
				for (Object obj : list) {
					// Non-String elements are dropped, e.g. ["phones", 3, "emails"] keeps "phones"
					// and "emails".
					if (!(obj instanceof String)) {
						obj = null;
					}
					String str = (String) obj;
					if (str != null) {
						arrayList.add(str);
					}
				}
			} else {
				arrayList = null;
			}
			this.properties = arrayList != null ? SetConversions.toSet(arrayList) : EmptyValueSet.INSTANCE;
			this.mainHandler.post(new ActivityTask(1, activity, this));
		} else {
			replyError(result, "No activity available");
		}
	}

	public PickContactHandler(Context context, ExecutorService executorService) {
		super(context, executorService);
	}
}
