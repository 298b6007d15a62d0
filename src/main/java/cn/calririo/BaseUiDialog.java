package cn.calririo;

import android.content.Context;

import com.solravio.jtg.bgt.R;

/**
 * The app's styled dialogs (title/content/button layouts) on top of BaseDialog.
 */
public class BaseUiDialog extends BaseDialog {

    public BaseUiDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public BaseUiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected BaseUiDialog createDialog(Context context, int themeId) {
            return new BaseUiDialog(context, themeId);
        }

        @Override
        public BaseUiDialog create() {
            return (BaseUiDialog) super.create();
        }

        @Override
        public BaseUiDialog show() {
            return (BaseUiDialog) super.show();
        }

        @Override
        public BaseUiDialog getDialog() {
            return (BaseUiDialog) super.getDialog();
        }
    }
}
