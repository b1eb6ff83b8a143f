/*
 * Lets the image viewer display its pictures by passing whatever data object it is given straight
 * to Glide, which loads it into the view.
 */
package viewer;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageLoader;

/** Loads the image viewer's pictures with Glide. */
public class ViewerImageLoader implements ImageLoader {
    @Override
    public void load(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
