package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Options picker builder; same as picker.OptionsPickerBuilder.
 */
public class PickerBuilder extends OptionsPickerBuilder {

    public PickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
