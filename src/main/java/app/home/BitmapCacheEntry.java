package app.home;

import androidx.compose.ui.graphics.ImageBitmap;

/** A decoded image in BitmapCache with the file's modification time and length when decoded, and its size in bytes. */
public final class BitmapCacheEntry {
    public final ImageBitmap image;
    public final long lastModified;
    public final long length;
    public final int byteSize;

    public BitmapCacheEntry(ImageBitmap image, long lastModified, long length, int byteSize) {
        this.image = image;
        this.lastModified = lastModified;
        this.length = length;
        this.byteSize = byteSize;
    }
}
