/*
 * Each public setter hands setDefault a tone type. setDefault copies the asset song into the media
 * store through saveTone, makes the new entry the device default for that type, and then tells the
 * callback the result: onFailure with any exception thrown along the way, or onSuccess once both
 * steps are done. RewardsPresenter also calls saveTone on its own, to add a song as a tone without
 * making it a default.
 */
package ringtone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ringtone.ringtoneutils.interfaces.RingtoneCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.text.StringsKt;
import operations.FileOperation;

/** Makes an asset song one of the device's tones: its default ringtone, notification or alarm sound. */
public final class PlayerListener {
    public final Context context;

    public PlayerListener(Context context) {
        this.context = context;
    }

    public void setRingtone(String path, RingtoneCallback callback) {
        setDefault(path, RingtoneManager.TYPE_RINGTONE, callback);
    }

    public void setNotification(String path, RingtoneCallback callback) {
        setDefault(path, RingtoneManager.TYPE_NOTIFICATION, callback);
    }

    public void setAlarm(String path, RingtoneCallback callback) {
        setDefault(path, RingtoneManager.TYPE_ALARM, callback);
    }

    /**
     * The title is the path with folder and extension removed. Each call inserts a fresh
     * media-store row, even for a song set before.
     */
    private void setDefault(String path, int type, RingtoneCallback callback) {
        try {
            Uri tone = saveTone(FileOperation.removeExtensions(path), path, type);
            // This runs only after saveTone has closed both streams, so the default is set to an
            // entry whose copy has finished.
            RingtoneManager.setActualDefaultRingtoneUri(context, type, tone);
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    /** Copies the asset song at path into the device's media store as a tone of the given type. */
    public Uri saveTone(String title, String path, int type) throws IOException {
        // The MIME type comes from the text after the last dot, lower-cased, so "Chime.OGG" looks
        // up "ogg". If the map has no type for it, audio/mpeg is stored.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                StringsKt.substringAfterLast(path, '.', "").toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "audio/mpeg");
        // For the ringtone, notification and alarm types exactly one of these three flags is true.
        // Any other type leaves all three false.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        ContentResolver resolver = context.getContentResolver();
        Uri tone = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means no row was made. Throwing here sends setDefault to onFailure before
        // anything is written.
        if (tone == null) {
            throw new IOException("The media store refused " + path);
        }
        // The asset is copied in 8192-byte chunks until read returns no more. try-with-resources
        // closes both streams even when a read or write throws.
        try (InputStream in = context.getAssets().open(path); OutputStream out = resolver.openOutputStream(tone)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
        return tone;
    }
}
