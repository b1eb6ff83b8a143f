// Stand-in for the maker's SDK class com.stark.picselect.entity.SelectMediaEntity (not served by any registry).
package com.stark.picselect.entity;

/** One picture or video of the media store: its path, content uri, duration (ms) and checked mark. */
public class SelectMediaEntity {
    private String path;
    private String uri;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
