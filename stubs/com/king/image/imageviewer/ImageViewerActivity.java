// Stand-in for com.king.image.imageviewer.ImageViewerActivity of the image viewer library (not served by any registry).
package com.king.image.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Shows the pictures of {@link ImageViewerSpec#INSTANCE} side by side, one screen wide each; a tap closes it. */
public class ImageViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImageViewerSpec config = ImageViewerSpec.INSTANCE;
        setTheme(config.theme);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(config.orientation);
        LinearLayout row = new LinearLayout(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (Object data : config.listData) {
            ImageView imageView = new ImageView(this);
            imageView.setOnClickListener(v -> finish());
            row.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            config.imageLoader.load(this, imageView, data);
        }
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.addView(row);
        setContentView(scrollView);
    }
}
