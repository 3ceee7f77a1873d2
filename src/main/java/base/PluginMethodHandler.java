/*
 * Base class for the channel's method handlers. Subclasses implement handle and may run work on
 * the shared executor. replySuccess and replyError post the answer to the main looper, so a reply
 * made from an executor thread still reaches the Result on the main thread.
 */
package base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;

/** One method of the channel; replies go out on the main thread. */
public abstract class PluginMethodHandler {

	public final Context context;
	public final ExecutorService executor;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public PluginMethodHandler(Context context, ExecutorService executor) {
		this.context = context;
		this.executor = executor;
	}

	public abstract void handle(MethodCall methodCall, MethodChannel.Result result);

	public final void replySuccess(MethodChannel.Result result, Object value) {
		mainHandler.post(() -> result.success(value));
	}

	public final void replyError(MethodChannel.Result result, String message) {
		// Every error goes out with the code "error" and null details; only the message differs.
		mainHandler.post(() -> result.error("error", message, null));
	}
}
