/*
 * No-argument completion callback, usable as a lambda since it has one method.
 */
package com.pridevia.pridevia.api.interfaces;

public interface OnCompleteListener {
    void onComplete();
}
