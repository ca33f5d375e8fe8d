// Stand-in for ShareLinkContent of the Facebook SDK (facebook-common, share; see ShareDialog): the
// link, title and quote to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Unlike the Facebook SDK class, there are no getters here; only toString reads the link, title
 * and quote.
 */
public class ShareLinkContent {

    private final Uri mContentUrl;
    private final String mContentTitle;
    private final String mQuote;

    private ShareLinkContent(Builder builder) {
        mContentUrl = builder.mContentUrl;
        mContentTitle = builder.mContentTitle;
        mQuote = builder.mQuote;
    }

    @Override
    public String toString() {
        return "ShareLinkContent{" + mContentUrl + ", " + mContentTitle + ", " + mQuote + "}";
    }

    public static class Builder {
        private Uri mContentUrl;
        private String mContentTitle;
        private String mQuote;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            mContentTitle = contentTitle;
            return this;
        }

        public Builder setQuote(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
