/*
 * Wraps one resource id, which StickerAdapter sets as the row's image.
 */
package bean;

/**
 * A sticker drawable.
 */
public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
