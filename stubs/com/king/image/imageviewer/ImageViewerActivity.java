// Stand-in for com.king.image.imageviewer.ImageViewerActivity of the image viewer library (not served by any registry).
package com.king.image.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Shows the pictures of {@link b_2#INSTANCE} side by side, one screen wide each; a tap closes it. */
public class ImageViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b_2 config = b_2.INSTANCE;
        setTheme(config.c);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(config.d);
        LinearLayout row = new LinearLayout(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (Object data : config.a) {
            ImageView imageView = new ImageView(this);
            imageView.setOnClickListener(v -> finish());
            row.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            config.b.load(this, imageView, data);
        }
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.addView(row);
        setContentView(scrollView);
    }
}
