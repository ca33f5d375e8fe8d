// Stand-in for CallbackManager of the Facebook SDK (facebook-core, social login/share): it would
// route activity results to the SDK; the stand-ins answer their callbacks directly.
package com.facebook;

/**
 * The SDK's CallbackManager declares onActivityResult; this one declares nothing.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
