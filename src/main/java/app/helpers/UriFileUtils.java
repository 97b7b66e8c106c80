/*
 * Reads a content Uri into a Base64 string, using queryFileInfo for the file's size, name and MIME
 * type as reported by the content resolver.
 */
package app.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.storage.JsonStore;

public class UriFileUtils extends JsonStore {
    /**
     * The buffer size comes from the reported SIZE column, and readFully fills exactly that many
     * bytes. If the size is unknown, it stays 0 and the result encodes no bytes. Base64.DEFAULT
     * inserts line breaks in the output.
     */
    public static String encodeFileToBase64(Context context, Uri fileUri) throws IOException {
        FileInfo fileInfo = queryFileInfo(context, fileUri, new FileInfo());
        InputStream in = context.getContentResolver().openInputStream(fileUri);
        byte[] buf = new byte[(int) fileInfo.size];
        DataInputStream dis = new DataInputStream(in);
        dis.readFully(buf);
        String b64 = Base64.encodeToString(buf, Base64.DEFAULT);
        in.close();
        return b64;
    }

    /**
     * @param result This will be mutated and returned as a convenience.
     * @return result
     */
    public static FileInfo queryFileInfo(Context context, Uri uri, FileInfo result) {
        Cursor returnCursor = null;
        try {
            result.mimeType = context.getContentResolver().getType(uri);

            returnCursor = context.getContentResolver().query(uri,
                    null, null, null, null);
            if (returnCursor != null) {

                int nameIndex = returnCursor.getColumnIndex(
                        OpenableColumns.DISPLAY_NAME);
                int sizeIndex = returnCursor.getColumnIndex(
                        OpenableColumns.SIZE);
                // Only the first row is read; a content Uri for a single file is expected to give
                // one row.
                returnCursor.moveToFirst();

                // A null display name is stored as an empty string.
                result.displayName = returnCursor.getString(nameIndex) != null ? returnCursor.getString(nameIndex) : "";
                result.size = returnCursor.getLong(sizeIndex);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
        return result;
    }
}
