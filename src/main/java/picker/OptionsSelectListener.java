package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Options picker builder (despite its name); same as picker.OptionsPickerBuilder.
 */
public class OptionsSelectListener extends OptionsPickerBuilder {

    public OptionsSelectListener(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
