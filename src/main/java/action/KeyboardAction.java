package action;

import android.view.View;

/**
 * Soft keyboard control for a screen.
 */
public interface KeyboardAction {

    void showKeyboard(View v);

    void hideKeyboard(View v);

    void toggleSoftInput(View v);
}
