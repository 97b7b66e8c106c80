/*
 * Holder for a file's name, MIME type and byte size, filled in by UriFileUtils.queryFileInfo.
 */
package app.helpers;

public class FileInfo {
    public String displayName, mimeType;
    public long size;
}
