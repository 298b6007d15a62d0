package pickerlistener;

/**
 * Same as picker.OptionsSelectListener.
 */
public interface OnOptionsSelectListener extends picker.OptionsSelectListener {
}
