/*
 * Reads the picked ringtone Uri from a picker result Intent, or null when the extra is absent. The
 * typed getParcelableExtra overload needs API 33.
 */
package ringtone;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneIntents {

	public static Uri getPickedUri(Intent intent) {
		return intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.class);
	}
}
