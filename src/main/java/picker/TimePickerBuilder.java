package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The picker library's date/time picker builder under the app's name. setRangeDate is the app's
 * spelling of setRangDate.
 */
public class TimePickerBuilder extends com.bigkoo.pickerview.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        setRangDate(startDate, endDate);
        return this;
    }
}
