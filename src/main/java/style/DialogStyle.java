package style;

import com.solravio.jtg.bgt.R;

/**
 * Window animation styles for the app's dialogs (BaseDialog.Builder#setAnimStyle and its aliases
 * setStyle / setDialogStyle). EMPTY means no animation.
 */
public final class DialogStyle {

    public static final int EMPTY = 0;
    public static final int ANIM_TOAST = android.R.style.Animation_Toast;
    public static final int ANIM_SCALE = R.style.DialogScaleAnim;
    public static final int ANIM_IOS = R.style.DialogIOSAnim;
    public static final int BOTTOM = R.style.DialogBottomAnim;
    public static final int POPUP = R.style.DialogTopAnim;
    public static final int SCALE = ANIM_SCALE;
    public static final int CENTER = ANIM_SCALE;
    public static final int CENTER_SECONDARY = ANIM_IOS;
    public static final int REMINDER = ANIM_SCALE;
    public static final int ROUNDED = ANIM_SCALE;
    public static final int STYLE_PRIMARY = ANIM_SCALE;
    public static final int STYLE_SECONDARY = ANIM_IOS;
    public static final int STYLE_TERTIARY = BOTTOM;
    public static final int STYLE_B = ANIM_SCALE;
    public static final int STYLE_C = ANIM_IOS;
    public static final int STYLE_D = BOTTOM;

    private DialogStyle() {
    }
}
