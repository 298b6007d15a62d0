package action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Click wiring for a screen: the listed views get the given listener, or the screen itself.
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    void setOnClickListener(@IdRes int... ids);

    void setOnClickListener(View.OnClickListener l, @IdRes int... ids);

    void setOnClickListener(View... views);

    void setOnClickListener(View.OnClickListener l, View... views);

    @Override
    void onClick(View v);
}
