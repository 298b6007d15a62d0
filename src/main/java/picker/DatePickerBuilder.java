package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Date picker builder; same as picker.TimePickerBuilder.
 */
public class DatePickerBuilder extends TimePickerBuilder {

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
