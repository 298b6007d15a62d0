package picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An item an options picker can show (its text is getPickerViewText()).
 */
public interface PickerViewData extends IPickerViewData {
}
