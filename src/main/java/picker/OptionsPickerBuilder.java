package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The picker library's options picker builder under the app's name. Its setters return this
 * type, so the app's own setter names (setTextSize, setOutsideCancelable, setBackgroundColor) can
 * follow library setters in a chain.
 */
public class OptionsPickerBuilder extends com.bigkoo.pickerview.builder.OptionsPickerBuilder {

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    @Override
    public OptionsPickerBuilder setSubmitText(String text) {
        super.setSubmitText(text);
        return this;
    }
    @Override
    public OptionsPickerBuilder setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }
    @Override
    public OptionsPickerBuilder setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }
    @Override
    public OptionsPickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setBgColor(int color) {
        super.setBgColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setSubCalSize(int size) {
        super.setSubCalSize(size);
        return this;
    }
    @Override
    public OptionsPickerBuilder setTitleSize(int size) {
        super.setTitleSize(size);
        return this;
    }
    @Override
    public OptionsPickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }
    @Override
    public OptionsPickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }
    @Override
    public OptionsPickerBuilder setDividerType(com.contrarywind.view.WheelView.DividerType type) {
        super.setDividerType(type);
        return this;
    }
    @Override
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        super.isCenterLabel(isCenterLabel);
        return this;
    }
    @Override
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        super.isDialog(isDialog);
        return this;
    }
    @Override
    public OptionsPickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        super.isAlphaGradient(isAlphaGradient);
        return this;
    }
    @Override
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }
    @Override
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        super.setCyclic(cyclic1, cyclic2, cyclic3);
        return this;
    }
    @Override
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        super.setLabels(label1, label2, label3);
        return this;
    }
    @Override
    public OptionsPickerBuilder setSelectOptions(int option1) {
        super.setSelectOptions(option1);
        return this;
    }
    @Override
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        super.setSelectOptions(option1, option2);
        return this;
    }
    @Override
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        super.setSelectOptions(option1, option2, option3);
        return this;
    }
    @Override
    public OptionsPickerBuilder setLayoutRes(int res, com.bigkoo.pickerview.listener.CustomListener listener) {
        super.setLayoutRes(res, listener);
        return this;
    }

    /** Same as setContentTextSize. */
    public OptionsPickerBuilder setTextSize(int size) {
        return setContentTextSize(size);
    }

    /** Same as setOutSideCancelable. */
    public OptionsPickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    /** Same as setBgColor. */
    public OptionsPickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    /** Same as setSelectOptions(int). */
    public OptionsPickerBuilder setSelectOption(int option) {
        return setSelectOptions(option);
    }
}
