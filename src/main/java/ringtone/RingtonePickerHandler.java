/*
 * Handles the ringtone picker. When an activity is bound, it keeps the pending Result in the
 * result field and posts a kind-2 ActivityTask to the main thread, which starts the picker with
 * requestCode. With no activity it replies with an error at once.
 */
package ringtone;

import android.app.Activity;
import android.content.Context;

import base.PluginMethodHandler;

import dispatch.ActivityTask;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;

public final class RingtonePickerHandler extends PluginMethodHandler {

	public MethodChannel.Result result;
	public ActivityPluginBinding binding;
	public int requestCode;

	@Override
	public final void handle(MethodCall methodCall, MethodChannel.Result result) {
		ActivityPluginBinding activityPluginBinding = this.binding;
		Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
		if (activity != null) {
			// A second call made before the picker returns replaces the Result stored here.
			this.result = result;
			this.mainHandler.post(new ActivityTask(2, activity, this));
		} else {
			replyError(result, "No activity available");
		}
	}

	public RingtonePickerHandler(Context context, ExecutorService executorService) {
		super(context, executorService);
	}
}
