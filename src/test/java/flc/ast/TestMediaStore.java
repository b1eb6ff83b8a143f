/*
 * Serves the media store's content URIs from an in-memory SQLite database, so the app's picture
 * and video queries run as real SQL. register() installs the provider under MediaStore.AUTHORITY.
 * add() inserts rows through the same insert the app's resolver reaches, and table() picks the
 * table from the URI. Deletes are logged in deleted, and any URI placed in foreign makes delete
 * throw instead.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's media store, which Robolectric lacks: a provider for the "media" authority over one
 * in-memory SQLite table per kind (images, video), recording every delete it carries out.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Every URI that delete accepted, in call order; a refused foreign URI is not added.
     */
    public final List<Uri> deleted = new ArrayList<>();
    /** Pictures of another app: the system refuses to delete them without the user's consent. */
    public final List<Uri> foreign = new ArrayList<>();
    private SQLiteDatabase mDb;

    public static TestMediaStore register() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a file as the user's camera would, newest last. */
    public Uri add(File file, boolean video) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // nanoTime grows with each call, so a later add sorts as newer when rows are ordered by
        // date_modified.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.nanoTime());
        // Videos get 65000 ms, pictures 0.
        values.put(MediaStore.MediaColumns.DURATION, video ? 65000 : 0);
        return insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database that lives as long as this provider.
        mDb = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            mDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, duration INTEGER, date_modified INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        // The media URIs' path segments are external, then images or video, then media, so index 1
        // names the table.
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return mDb.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended, e.g. row 3 gives the images URI ending in /3.
        return ContentUris.withAppendedId(uri, mDb.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (foreign.contains(uri)) {
            throw new SecurityException(uri + " belongs to another app");
        }
        deleted.add(uri);
        String last = uri.getLastPathSegment();
        // A URI ending in digits deletes that one row by _id; a collection URI uses the caller's
        // selection.
        return last.matches("\\d+") ? mDb.delete(table(uri), "_id=?", new String[]{last})
            : mDb.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return mDb.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported.
        return null;
    }
}
