package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Date picker builder (despite its name); same as picker.TimePickerBuilder.
 */
public class DateSelectListener extends TimePickerBuilder {

    public DateSelectListener(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
