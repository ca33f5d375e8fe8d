// Stand-in for Sharer of the Facebook SDK (facebook-common, share; see ShareDialog).
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
