/*
 * Queries the media store for either videos or pictures and turns each row into a
 * SelectMediaEntity that holds the file path, a content URI and the duration. load runs the query
 * and builds the list. loadMedia only forwards to load, so both return the same result.
 */
package album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pictures (type 1) or videos (type 2) of the media store, newest first.
 */
public class AlbumLoader {
    public static List<SelectMediaEntity> load(Context context, int type) {
        // Only type 2 selects the video collection; 1 and every other value fall back to pictures.
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION};
        List<SelectMediaEntity> list = new ArrayList<>();
        // Try-with-resources closes the cursor when the loop ends or when reading a row throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return list;
            int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int durationIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(dataIndex));
                // Appends the row id to the collection URI, so id 42 gives that URI followed by
                // /42, pointing at the same file as the path.
                entity.setUri(ContentUris.withAppendedId(uri, cursor.getLong(idIndex)).toString());
                entity.setDuration(cursor.getLong(durationIndex));
                list.add(entity);
            }
        }
        return list;
    }

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        return load(context, type);
    }
}
