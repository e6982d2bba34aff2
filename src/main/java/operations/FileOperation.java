package operations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calridor.uranJuzmmaisharyfasyfdziouii.R;

import java.io.File;
import java.util.Locale;

/** The screens' shared helpers: durations and names for display, the repeat flag, and the store pages. */
public final class FileOperation {
    public final Activity activity;

    public FileOperation(Activity activity) {
        this.activity = activity;
    }

    /** Milliseconds as m:ss, e.g. 65000 gives "1:05". */
    public static String formatDuration(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The file name without folder and extension, e.g. "songs/Bells.mp3" gives "Bells". */
    public static String removeExtensions(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The repeat flag that the repeat button saves. */
    public boolean isLoopEnabled() {
        return activity.getSharedPreferences("SHARED_PREFERENCES_REPEAT", Context.MODE_PRIVATE).getBoolean("IS_REPEAT", false);
    }

    /** Rate: this app's page on the store. */
    public void performPrimaryAction() {
        openPage("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    /** The bottom panel's action: the developer's other apps on the store. */
    public void performSecondaryAction() {
        openPage("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_id));
    }

    private void openPage(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
