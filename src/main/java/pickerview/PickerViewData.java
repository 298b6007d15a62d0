package pickerview;

/**
 * Same as picker.PickerViewData, for the entities that import it from here.
 */
public interface PickerViewData extends picker.PickerViewData {
}
