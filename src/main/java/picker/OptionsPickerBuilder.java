package picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The picker library's options picker builder under the app's name.
 */
public class OptionsPickerBuilder extends com.bigkoo.pickerview.builder.OptionsPickerBuilder {

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
