package picker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The options picker's selection listener under the app's name.
 */
public interface OptionsSelectListener extends OnOptionsSelectListener {
}
