/*
 * Keeps the song list in an SQLite table and offers three operations on it: read every row as a
 * MusicItem, set one row's favourite flag, and delete one row by ID. Each call gets its database
 * through SQLiteOpenHelper, and the shown callers create a helper, use it once and close it.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.MusicItem;

/** The songs' table, music: ID, NAME, PATH (the asset), DURATION (as shown) and FAVORITE (0 or 1). */
public final class MusicDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "music.db";

    public MusicDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS music (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT NOT NULL,"
                + " PATH TEXT NOT NULL, DURATION TEXT, FAVORITE INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /** Every stored song, in the order they were added. */
    public ArrayList<MusicItem> getAllMusic() {
        ArrayList<MusicItem> songs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("music",
                new String[] {"ID", "NAME", "PATH", "DURATION", "FAVORITE"}, null, null, null, null, "ID")) {
            while (cursor.moveToNext()) {
                // Columns are read by their index in the projection: NAME becomes the title,
                // DURATION goes in as the artist field and PATH as the path, following MusicItem's
                // constructor order.
                songs.add(new MusicItem(cursor.getInt(0), cursor.getString(1), cursor.getString(3),
                        cursor.getString(2), cursor.getInt(4) != 0));
            }
        }
        return songs;
    }

    public void setFavorite(int id, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("FAVORITE", favorite ? 1 : 0);
        // The ID is bound as a selection argument; an ID that matches no row updates nothing and
        // raises no error.
        getWritableDatabase().update("music", values, "ID=?", new String[] {String.valueOf(id)});
    }

    public void deleteMusic(int id) {
        getWritableDatabase().delete("music", "ID=?", new String[] {String.valueOf(id)});
    }
}
