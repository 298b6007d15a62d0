package listener;

/**
 * The options picker's selection listener under the app's name.
 */
public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
}
