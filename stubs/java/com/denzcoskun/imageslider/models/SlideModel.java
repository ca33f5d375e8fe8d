// Stand-in for SlideModel of ImageSlideshow (com.github.denzcoskun, not served): one slide of an
// ImageSlider, an image URL and a title.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    private final String mImageUrl;
    private final String mTitle;

    public SlideModel(String imageUrl, String title) {
        mImageUrl = imageUrl;
        mTitle = title;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
