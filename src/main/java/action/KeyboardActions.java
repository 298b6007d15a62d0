package action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shared implementation of KeyboardAction over InputMethodManager.
 */
public final class KeyboardActions {

    private KeyboardActions() {
    }

    private static InputMethodManager manager(View v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(KeyboardAction action, View v) {
        if (v == null) {
            return;
        }
        InputMethodManager manager = manager(v);
        if (manager != null) {
            v.requestFocus();
            manager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(KeyboardAction action, View v) {
        if (v == null) {
            return;
        }
        InputMethodManager manager = manager(v);
        if (manager != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(KeyboardAction action, View v) {
        if (v == null) {
            return;
        }
        InputMethodManager manager = manager(v);
        if (manager != null) {
            manager.toggleSoftInput(0, 0);
        }
    }
}
