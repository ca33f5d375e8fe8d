// Stand-in for ImageSlider of ImageSlideshow (com.github.denzcoskun, JitPack only, not served): the
// slide show of the layouts; the app gives it no images, so it shows none.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ImageSlider extends RelativeLayout {

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
