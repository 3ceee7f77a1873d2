/*
 * Drives ContactsPlugin as a Flutter host would: the constructor registers a contacts content
 * provider with Robolectric, then attaches the plug-in to a messenger and to an activity binding.
 * call sends one method call on the contacts channel and idles the main looper. For calls that
 * open a screen, finish feeds the result back through the binding and waits for the reply. run
 * prints each reply.
 */
package example;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.providers.contacts.ContactsProvider;

import contacts.ContactsPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The example: the Flutter host's part, shared with the tests. */
@RunWith(RobolectricTestRunner.class)
public class ContactsExample {

	public static final String CONTACTS = "content://com.android.contacts/";

	public final ContactsPlugin plugin = new ContactsPlugin();
	/**
	 * setup() takes the activity through its create, start and resume steps before the binding
	 * wraps it.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final ActivityPluginBinding binding = new ActivityPluginBinding(activity);
	/**
	 * The same messenger serves the plug-in's binding and call, so calls reach whatever handler
	 * the plug-in set on it.
	 */
	private final BinaryMessenger messenger = new BinaryMessenger();

	public ContactsExample() {
		// Registered before the plug-in is attached, so the contacts authority already resolves
		// when calls run.
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger));
		plugin.onAttachedToActivity(binding);
	}

	@Test
	public void run() {
		// No activity result is fed for showContact, so this prints whatever the plug-in replied
		// during call, or null if it has not replied yet.
		System.out.println("showContact: " + call("showContact", Map.of("contactId", "42")).value);
		show("viewContact", Map.of("contactId", "7"), returned(CONTACTS + "contacts/7"));
		show("insertContact", Map.of("contact", Map.of("name", Map.of("first", "Ann"))), returned(CONTACTS + "raw_contacts/42"));
		show("pickContact", Map.of("properties", List.of("phones")), returned(CONTACTS + "contacts/5"));
		// Arguments are null, so any MethodCall.argument lookup gives null. The ringtone comes
		// back in an extra rather than as the intent's data.
		show("pickRingtone", null, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/internal/audio/media/12")));
	}

	private void show(String method, Object arguments, Intent returned) {
		Reply reply = call(method, arguments);
		finish(reply, RESULT_OK, returned);
		System.out.println(method + ": " + reply.value);
	}

	public static Intent returned(String uri) {
		// An intent with no action whose data is the given URI.
		return new Intent(null, Uri.parse(uri));
	}

	public Reply call(String method, Object arguments) {
		Reply reply = new Reply();
		messenger.send("contacts", new MethodCall(method, arguments), reply);
		// Runs the tasks posted to the main looper, so a reply the plug-in posts there arrives
		// before call returns.
		shadowOf(getMainLooper()).idle();
		return reply;
	}

	/** The screen started last returns; the reply must be in within two seconds. */
	public Intent finish(Reply reply, int resultCode, Intent data) {
		// Takes the next intent the activity started for a result; its request code goes back with
		// the result so the matching listener can claim it.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		binding.onActivityResult(started.requestCode, resultCode, data);
		// At most 200 rounds of about 10 ms each, so roughly two seconds. Each round idles the
		// looper so that posted replies run.
		for (int i = 0; i < 200 && !reply.done; i++) {
			shadowOf(getMainLooper()).idle();
			LockSupport.parkNanos(10_000_000);
		}
		assertTrue(reply.done);
		// Returns the launched intent so that callers can check what was started.
		return started.intent;
	}

	/**
	 * Any of the three callbacks sets done. A success leaves error null, and an error leaves value
	 * null.
	 */
	public static final class Reply implements MethodChannel.Result {

		public boolean done;
		public Object value;
		public String error;

		@Override
		public void success(Object result) {
			done = true;
			value = result;
		}

		@Override
		public void error(String errorCode, String errorMessage, Object errorDetails) {
			done = true;
			error = errorMessage;
		}

		@Override
		public void notImplemented() {
			done = true;
			// Stored as an error message, so it looks the same as an error whose message is "not
			// implemented".
			error = "not implemented";
		}
	}
}
