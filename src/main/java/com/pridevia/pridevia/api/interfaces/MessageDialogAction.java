/*
 * Callback receiving an int which and the MessagesDialog it came from.
 */
package com.pridevia.pridevia.api.interfaces;

import com.pridevia.pridevia.ui.dialog.MessagesDialog;

public interface MessageDialogAction {
    void doAction(int which, MessagesDialog dialog);
}
