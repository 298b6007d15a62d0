package listener;

/**
 * Same as picker.OptionsSelectListener.
 */
public interface OnOptionsSelectListener extends picker.OptionsSelectListener {
}
