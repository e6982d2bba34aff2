package presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.calridor.uranJuzmmaisharyfasyfdziouii.R;
import com.calridor.uranJuzmmaisharyfasyfdziouii.interfaces.CustomizeRingtoneView;

import ads.AdManager;
import app.ui.player.CounterResetAction;
import app.ui.player.MusicDetailFragment;
import app.ui.player.RingtoneClickListener;
import ringtone.PlayerListener;

/**
 * A song page's tone actions and its rewarded-ad counters (adNumber: applies since the last
 * reward; backNumber), both saved.
 */
public final class RewardsPresenter {
    public final CustomizeRingtoneView view;
    public final Context context;
    public final MusicDetailFragment fragment;
    public final SharedPreferences preferences;
    public int adNumber;
    public int backNumber;

    public RewardsPresenter(CustomizeRingtoneView view, Context context, MusicDetailFragment fragment) {
        this.view = view;
        this.context = context;
        this.fragment = fragment;
        this.preferences = context.getSharedPreferences("SHARED_PREFERENCES_REWARDS", Context.MODE_PRIVATE);
        this.adNumber = preferences.getInt("REWARDS_AD_NUMBER", 0);
        this.backNumber = preferences.getInt("BACK_NUMBER", 0);
    }

    /** Shows the held rewarded ad; watching it resets the counter and applies the ringtone. */
    public void showRewards() {
        if (fragment != null) {
            AdManager.showInterstitial(fragment.requireActivity(), new CounterResetAction(fragment, 0));
        }
    }

    /** The ringtone goes through the rewarded-ad gate; notification and alarm sounds are set at once. */
    public void setRingtoneType(int type, String title, String path) {
        int action = type == RingtoneManager.TYPE_RINGTONE ? 5 : type == RingtoneManager.TYPE_NOTIFICATION ? 3 : 4;
        new RingtoneClickListener(fragment, action).onClick(null);
    }

    /** Makes the song every contact's ringtone. */
    public void setAsAllContacts(String title, String path) {
        try {
            Uri tone = new PlayerListener(context).saveTone(title, path, RingtoneManager.TYPE_RINGTONE);
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, tone.toString());
            context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, null, null);
        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, R.string.set_for_all_contacts, Toast.LENGTH_SHORT).show();
    }

    /**
     * WhatsApp takes no tone from other apps: the song is added to the device's notification
     * sounds, and WhatsApp is opened, where it can be picked.
     */
    public void setWhatsAppRingtone(String title, String path) {
        Intent whatsApp = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (whatsApp == null) {
            Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            new PlayerListener(context).saveTone(title, path, RingtoneManager.TYPE_NOTIFICATION);
        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(whatsApp);
    }
}
