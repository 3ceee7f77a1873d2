/*
 * Flutter entry point for the "contacts" channel. When attached to the engine it builds one
 * handler per channel method, all sharing the application context and one single-thread executor,
 * and registers itself on the channel. onMethodCall routes each call by method name. While an
 * activity is attached, every handler holds its binding and four result listeners are registered
 * on it; detaching removes them and clears the bindings. The activity callbacks rely on
 * onAttachedToEngine having created the handlers and listeners first.
 */
package contacts;

import android.content.Context;

import base.PluginMethodHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ringtone.RingtonePickerHandler;

/** The plug-in's start: answers the "contacts" channel, one handler a method. */
public final class ContactsPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

	private InsertContactHandler insertContactHandler;
	private ViewContactHandler viewContactHandler;
	private ShowContactHandler showContactHandler;
	private PickContactHandler pickContactHandler;
	private RingtonePickerHandler ringtonePickerHandler;
	private ActivityResultListener[] listeners;

	@Override
	public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
		Context context = binding.getApplicationContext();
		// The five handlers share this one executor, so their background tasks run one at a time
		// in the order they are submitted.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		insertContactHandler = new InsertContactHandler(context, executor);
		viewContactHandler = new ViewContactHandler(context, executor);
		showContactHandler = new ShowContactHandler(context, executor);
		pickContactHandler = new PickContactHandler(context, executor);
		ringtonePickerHandler = new RingtonePickerHandler(context, executor);
		// Each handler that starts an activity for a result gets its own request code. The show
		// handler gets no code and no listener.
		insertContactHandler.requestCode = 4201;
		viewContactHandler.requestCode = 4202;
		pickContactHandler.requestCode = 4203;
		ringtonePickerHandler.requestCode = 4204;
		listeners = new ActivityResultListener[]{new ActivityResultListener(insertContactHandler, 0), new ActivityResultListener(viewContactHandler, 1),
				new ActivityResultListener(pickContactHandler, 2), new ActivityResultListener(ringtonePickerHandler, 3)};
		new MethodChannel(binding.getBinaryMessenger(), "contacts").setMethodCallHandler(this);
	}

	@Override
	public void onAttachedToActivity(ActivityPluginBinding binding) {
		setBinding(binding);
		for (ActivityResultListener listener : listeners) {
			binding.addActivityResultListener(listener);
		}
	}

	@Override
	public void onDetachedFromActivity() {
		for (ActivityResultListener listener : listeners) {
			// Removal goes through insertContactHandler's binding, which setBinding gave every
			// handler. So this loop must run before setBinding(null) clears it.
			insertContactHandler.binding.removeActivityResultListener(listener);
		}
		setBinding(null);
	}

	private void setBinding(ActivityPluginBinding binding) {
		insertContactHandler.binding = binding;
		viewContactHandler.binding = binding;
		showContactHandler.binding = binding;
		pickContactHandler.binding = binding;
		ringtonePickerHandler.binding = binding;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		// A method name not in this switch maps to null and is answered with notImplemented
		// instead of throwing.
		PluginMethodHandler handler = switch (call.method) {
			case "insertContact" -> insertContactHandler;
			case "viewContact" -> viewContactHandler;
			case "showContact" -> showContactHandler;
			case "pickContact" -> pickContactHandler;
			case "pickRingtone" -> ringtonePickerHandler;
			default -> null;
		};
		if (handler != null) {
			handler.handle(call, result);
		} else {
			result.notImplemented();
		}
	}
}
