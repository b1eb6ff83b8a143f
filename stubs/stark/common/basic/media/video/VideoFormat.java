// Stand-in for the maker's SDK class stark.common.basic.media.video.VideoFormat (not served by any registry).
package stark.common.basic.media.video;

import java.util.Locale;

/**
 * Output container of a video conversion.
 */
public enum VideoFormat {
    MP4, MOV, AVI, MKV;

    /**
     * File name extension with its dot, such as ".mkv".
     */
    public String getExtension() {
        return "." + name().toLowerCase(Locale.ROOT);
    }
}
