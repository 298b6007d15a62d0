// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.DialogAction).
package com.afollestad.materialdialogs;

/** The dialog button that was pressed. */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
