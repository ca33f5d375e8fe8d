/*
 * Single-method callback with no arguments or result, usable as a lambda.
 */
package com.pridevia.pridevia.api.interfaces;

public interface CallbackAction {

    void doAction();
}
