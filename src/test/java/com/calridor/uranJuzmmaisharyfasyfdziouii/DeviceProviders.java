/*
 * Keeps inserted rows in an in-memory list where each row's id is its 1-based position, so insert,
 * getType and row all map a URI's trailing id back to the same entry. install builds the provider
 * through Robolectric and also registers it under the '0@'-prefixed authority. openFile strips
 * that prefix, so both forms of a URI reach the same cache file, named authority-id and created on
 * first open. update copies its values into every row at once and refuses any selection.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The device's part that Robolectric lacks: a content provider (the media store, the contacts)
 * holding its rows in memory and each row's file in the cache folder.
 */
public final class DeviceProviders extends ContentProvider {
    /**
     * Public so tests can read what was stored. A row's id is its index plus one, so removing an
     * entry would shift the id of every later row.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    /** Installs a provider for authority, also under the user-qualified form the system uses. */
    static DeviceProviders install(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        DeviceProviders provider = Robolectric.buildContentProvider(DeviceProviders.class).create(info).get();
        ShadowContentResolver.registerProviderInternal("0@" + authority, provider);
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public String getType(Uri uri) {
        // An id with no row throws IndexOutOfBoundsException through row(). A row without a MIME
        // type gives null.
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            File file = new File(getContext().getCacheDir(), uri.getAuthority().replace("0@", "") + "-" + ContentUris.parseId(uri));
            // MODE_CREATE is added to whatever mode the caller asked for, so opening a row whose
            // file was never written yields an empty new file rather than an error.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A selection makes the call throw, because the loop below could only apply it to every
        // row.
        if (selection != null) {
            throw new UnsupportedOperationException("only updates of every row");
        }
        for (ContentValues row : rows) {
            row.putAll(values);
        }
        // Reports every row as changed, or 0 when nothing has been inserted.
        return rows.size();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    ContentValues row(Uri uri) {
        // Id 1 reads index 0; an id of 0 or one above the row count throws
        // IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }
}
