package builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Same as picker.DateSelectListener (a date picker builder).
 */
public class DateSelectListener extends picker.DateSelectListener {

    public DateSelectListener(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
