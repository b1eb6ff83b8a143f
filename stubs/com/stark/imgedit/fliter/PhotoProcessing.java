// Stand-in for the maker's SDK class com.stark.imgedit.fliter.PhotoProcessing (not served by any registry).
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/** Simple per-pixel colour filters. */
public class PhotoProcessing {

    /**
     * Changes the pixels of the mutable bitmap in place: 1 grey, 2 sepia, 3 invert, 4 warm, 5 cool,
     * 6 brighten, 7 darken, 8 high contrast, 9 red, 10 green, 11 blue emphasis; any other index
     * leaves it as is.
     */
    public static void filterPhoto(Bitmap bitmap, int index) {
        if (index < 1 || index > 11) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int grey = (r * 30 + g * 59 + b * 11) / 100;
            switch (index) {
                case 1: r = g = b = grey; break;
                case 2: r = grey + 40; g = grey + 20; b = grey - 20; break;
                case 3: r = 255 - r; g = 255 - g; b = 255 - b; break;
                case 4: r += 30; b -= 30; break;
                case 5: r -= 30; b += 30; break;
                case 6: r += 50; g += 50; b += 50; break;
                case 7: r = r * 6 / 10; g = g * 6 / 10; b = b * 6 / 10; break;
                case 8: r = (r - 128) * 3 / 2 + 128; g = (g - 128) * 3 / 2 + 128; b = (b - 128) * 3 / 2 + 128; break;
                case 9: r = r * 3 / 2; break;
                case 10: g = g * 3 / 2; break;
                default: b = b * 3 / 2; break;
            }
            px[i] = (c & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
