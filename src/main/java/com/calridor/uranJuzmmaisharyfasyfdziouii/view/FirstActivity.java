/*
 * Entry screen that wires four click targets, registers a billing callback under a string-resource
 * key and starts a coroutine on the IO dispatcher. Its two helper methods keep the "music" table
 * in line with the files packed in the app's assets. scanAssetMusic inserts a row (name, path,
 * formatted duration, FAVORITE 0) for each top-level asset whose extension is in a lazily built
 * list and which has no row yet. removeUnavailableSongs deletes every row whose path can no longer
 * be opened as an asset. Both take a MusicDatabaseHelper from the caller and leave closing it to
 * the caller.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii.view;

import insets.InsetsHandler;

import billing.BillingCache;

import androidx.core.view.ViewCompat;

import operations.FileOperation;
import database.MusicDatabaseHelper;

import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import app.ui.player.FirstActivityClickListener;
import app.ui.player.FirstActivityCoroutine;
import app.ui.player.InitializerLambda;

import androidx.appcompat.app.AppCompatActivity;

import callback.InitializationCallback;

import checks.NullChecks;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.io.CloseableKt;

import model.MusicItem;

import androidx.core.view.WindowCompat;

import kotlin.text.StringsKt;

import kotlin.jdk7.AutoCloseableKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class FirstActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Computed on first getValue; scanAssetMusic casts the result to FileOperation and uses it to
     * format durations.
     */
    public final Lazy databaseHolder = kotlin.LazyKt.lazy(
            new InitializerLambda(this, 1));

    /**
     * Built on first use; scanAssetMusic compares each file's extension against this array, and a
     * match means the file is scanned.
     */
    public final Lazy excludedNames = kotlin.LazyKt.lazy(
            new InitializerLambda(this, 0));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);

        setContentView(2131558429);

        View viewById = findViewById(2131362303);
        InsetsHandler insets = new InsetsHandler(4);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insets);
        // All four targets share one listener class and differ only in the int argument.
        findViewById(2131362100).setOnClickListener(new FirstActivityClickListener(this, 0));
        findViewById(2131362242).setOnClickListener(new FirstActivityClickListener(this, 1));
        findViewById(2131362214).setOnClickListener(new FirstActivityClickListener(this, 2));
        findViewById(2131362238).setOnClickListener(new FirstActivityClickListener(this, 3));

        InitializationCallback initializationCallback = new InitializationCallback(20);
        LinkedHashMap entries = BillingCache.entries;
        String string = getString(2131886175);
        NullChecks.checkExpressionNotNull(string, "getString(...)");
        // CustomizeRingtoneActivity looks up its billing entry with BillingCache.find under this
        // same key, so both screens share one entry.
        BillingCache.register(this, string, initializationCallback);
        // The scope is created on the spot and not stored, so nothing here cancels the coroutine
        // when the activity goes away.
        BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FirstActivityCoroutine(this, null));
    }


    /**
     * Opens each stored path as an asset and closes it at once; rows whose open throws are
     * collected, then deleted by ID, for example a row with ID 7 whose asset is gone is removed
     * with ID=7.
     */
    public final void removeUnavailableSongs(MusicDatabaseHelper databaseHelper) {
        ArrayList list = databaseHelper.getAllMusic();
        ArrayList missing = new ArrayList();
        for (Object next : list) {
            Object exists;
            try {
                // Paths are asset-relative, as scanAssetMusic stores them from the plain asset
                // name.
                CloseableKt.closeFinally(getAssets().open(((MusicItem) next).path), null);
                exists = Boolean.TRUE;
            } catch (Throwable th) {
                exists = kotlin.ResultKt.createFailure(th);
            }
            // A failed open ends up as a Result.Failure, which marks the song as missing.
            if (exists instanceof kotlin.Result.Failure) {
                exists = Boolean.FALSE;
            }
            if (!((Boolean) exists).booleanValue()) {
                missing.add(next);
            }
        }
        ArrayList results = new ArrayList(missing.size());
        Iterator iterator = missing.iterator();
        while (iterator.hasNext()) {
            String[] whereArgs = new String[1];
            int id = ((MusicItem) iterator.next()).id;
            // SQLiteOpenHelper returns its cached database here, so fetching it once per row does
            // not open a new connection each time.
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            whereArgs[0] = String.valueOf(id);
            writableDatabase.delete("music", "ID=?", whereArgs);
            results.add(Unit.INSTANCE);
        }
    }

    /**
     * Only the asset root is listed, not subfolders; the first file that throws (openFd, metadata
     * or parse) ends the scan, and files after it are not scanned.
     */
    public final void scanAssetMusic(MusicDatabaseHelper dbHandler) throws IOException {
        String[] list = getAssets().list("");
        if (list == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(list.length);
        for (String str : list) {
            // Asset names from the root have no directory part, so this File only serves to split
            // the name and path.
            File audioFile = new File(str);
            Object value = this.excludedNames.getValue();
            NullChecks.checkExpressionNotNull(value, "getValue(...)");
            String[] extensions = (String[]) value;
            String name = audioFile.getName();
            NullChecks.checkExpressionNotNull(name, "getName(...)");
            // Only asset files whose extension is in the list are scanned
            String extension = StringsKt.substringAfterLast(name, '.', "");
            int index = -1;
            for (int i = 0; i < extensions.length; i++) {
                if (extension == null ? extensions[i] == null : extension.equals(extensions[i])) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                File file = new File(str);
                // openFd works only on assets stored uncompressed in the package; a compressed
                // asset makes it throw.
                AssetFileDescriptor afd = getAssets().openFd(str);
                String duration;
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // The descriptor points into the package file, so the offset and length pick
                    // out this asset's bytes.
                    mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    try {
                        // Key 9 is the duration in milliseconds as a string, or null when the file
                        // has none.
                        duration = mmr.extractMetadata(9);
                    } catch (Throwable th) {
                        AutoCloseableKt.closeFinally(mmr, th);
                        throw th;
                    }
                    mmr.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(afd, th);
                    throw th;
                }
                afd.close();

                String name2 = file.getName();
                NullChecks.checkExpressionNotNull(name2, "getName(...)");
                // For example, "song.mp3" becomes "song"; with no dot the whole name is kept.
                String baseName = StringsKt.substringBeforeLast(name2, ".", name2);
                String path = file.getPath();
                NullChecks.checkExpressionNotNull(path, "getPath(...)");
                FileOperation fileOperation = (FileOperation) this.databaseHolder.getValue();
                int parseInt = 0;
                // A missing duration is formatted as 0; a non-numeric value would make parseInt
                // throw.
                if (duration != null) {
                    parseInt = Integer.parseInt(duration);
                }
                fileOperation.getClass();
                String formattedDuration = FileOperation.formatDuration(parseInt);
                SQLiteDatabase readableDatabase = dbHandler.getReadableDatabase();
                String[] selectionArgs = {baseName, path};

                // A row with the same NAME and PATH counts as already stored, so rescanning does
                // not add duplicates.
                Cursor query = readableDatabase.query("music", new String[] { "ID" }, "NAME= ? AND PATH=?", selectionArgs, null, null, null);
                boolean alreadyStored;
                try {
                    alreadyStored = query.getCount() > 0;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(query, th);
                    throw th;
                }
                query.close();
                if (!alreadyStored) {
                    SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("NAME", baseName);
                    values.put("PATH", path);
                    values.put("DURATION", formattedDuration);
                    values.put("FAVORITE", Integer.valueOf(0));
                    // CONFLICT_IGNORE also skips the insert silently if a table constraint would
                    // be violated.
                    writableDatabase.insertWithOnConflict("music", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            arrayList.add(Unit.INSTANCE);
        }
    }
}
