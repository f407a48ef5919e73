/*
 * Stores images as PNG bytes in a single SQLite table, keyed by a name string. saveImage
 * compresses a bitmap, inserts it and sets an isChanged flag in shared preferences. loadImages
 * decodes every row into a name-to-bitmap map. deleteImage removes rows by name after scanning the
 * table for a match.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class ImageDbHelper extends SQLiteOpenHelper {
    /**
     * Order matters: loadImages and deleteImage read the name by index 1 and the bytes by index 2.
     */
    private String[] columnNames = new String[]{"col_id", "image_id", "image_bitmap"};
    private SharedPreferences prefs;

    public ImageDbHelper(Context context) {
        super(context, "dbTest", null, 1);
        prefs = context.getSharedPreferences(
                "MySharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Rows that share a name collapse into one map entry, and the later row wins. A row whose
     * decode throws OutOfMemoryError is skipped silently. HashMap order is not insertion order, so
     * positions taken from its key set follow hash order.
     */
    public HashMap loadImages() {
        HashMap hmap = new HashMap();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query("ImageTable", this.columnNames, null, null, null, null, null);
        Bitmap bm = null;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            byte[] blob = cursor.getBlob(2);
            try {
                // decodeByteArray returns null for bytes it cannot decode, and that null is then
                // stored under the row's name.
                bm = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                hmap.put(cursor.getString(1), bm);
            } catch (OutOfMemoryError ignored) {
            }
            cursor.moveToNext();
        }
        cursor.close();
        return hmap;
    }

    public void saveImage(Bitmap bitmap, String imageName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_id", imageName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] imageInByte = out.toByteArray();
        values.put("image_bitmap", imageInByte);
        // The insert does not check for an existing name, so saving under the same name twice adds
        // a second row.
        db.insert("ImageTable", null, values);
        db.close();
        SharedPreferences.Editor editor = this.prefs.edit();
        // Marks the stored set as changed in MySharedPreference. deleteImage does not set this
        // flag.
        editor.putBoolean("isChanged", true);
        editor.commit();
    }

    public void deleteImage(String filename) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query("ImageTable", this.columnNames, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A null filename throws NullPointerException here once the table has a row. The first
            // match triggers the delete, and the where clause then removes every row with that
            // name.
            if (filename.equals(cursor.getString(1))) {
                db.delete("ImageTable", "image_id = ?", new String[]{cursor.getString(1)});
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The image column is declared TEXT, but SQLite keeps an inserted byte array as a BLOB
        // under TEXT affinity, so getBlob still reads it back.
        db.execSQL("CREATE TABLE ImageTable(col_id INTEGER PRIMARY KEY ,image_id TEXT,image_bitmap TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored image is lost.
        db.execSQL("DROP TABLE IF EXISTS ImageTable");
        onCreate(db);
    }
}
