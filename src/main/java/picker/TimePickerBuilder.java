package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The picker library's date/time picker builder under the app's name. Its setters return this
 * type, so the app's own setter names (setRangeDate, setTextSize, setOutsideCancelable,
 * setBackgroundColor) can follow library setters in a chain.
 */
public class TimePickerBuilder extends com.bigkoo.pickerview.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    @Override
    public TimePickerBuilder setSubmitText(String text) {
        super.setSubmitText(text);
        return this;
    }
    @Override
    public TimePickerBuilder setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }
    @Override
    public TimePickerBuilder setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }
    @Override
    public TimePickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setBgColor(int color) {
        super.setBgColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setTitleSize(int size) {
        super.setTitleSize(size);
        return this;
    }
    @Override
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }
    @Override
    public TimePickerBuilder isCyclic(boolean cyclic) {
        super.isCyclic(cyclic);
        return this;
    }
    @Override
    public TimePickerBuilder setSubCalSize(int size) {
        super.setSubCalSize(size);
        return this;
    }
    @Override
    public TimePickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }
    @Override
    public TimePickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }
    @Override
    public TimePickerBuilder setDividerType(com.contrarywind.view.WheelView.DividerType type) {
        super.setDividerType(type);
        return this;
    }
    @Override
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        super.isCenterLabel(isCenterLabel);
        return this;
    }
    @Override
    public TimePickerBuilder isDialog(boolean isDialog) {
        super.isDialog(isDialog);
        return this;
    }
    @Override
    public TimePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }
    @Override
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }
    @Override
    public TimePickerBuilder setDate(Calendar date) {
        super.setDate(date);
        return this;
    }
    @Override
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        super.setRangDate(startDate, endDate);
        return this;
    }
    @Override
    public TimePickerBuilder setLayoutRes(int res, com.bigkoo.pickerview.listener.CustomListener listener) {
        super.setLayoutRes(res, listener);
        return this;
    }
    @Override
    public TimePickerBuilder setTimeSelectChangeListener(com.bigkoo.pickerview.listener.OnTimeSelectChangeListener listener) {
        super.setTimeSelectChangeListener(listener);
        return this;
    }

    /** Same as setRangDate. */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        return setRangDate(startDate, endDate);
    }

    /** Same as setContentTextSize. */
    public TimePickerBuilder setTextSize(int size) {
        return setContentTextSize(size);
    }

    /** Same as setOutSideCancelable. */
    public TimePickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    /** Same as setBgColor. */
    public TimePickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    /** Same as isCyclic. */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        return isCyclic(cyclic);
    }
}
