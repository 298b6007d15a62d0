/*
 * A value paired with its display text, for use in a picker that reads items through
 * IPickerViewData.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerBean implements IPickerViewData {
    public String value;
    public String desc;

    public PickerBean(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * The picker shows desc, while value stays with the item for the code to read back after a
     * choice.
     */
    @Override
    public String getPickerViewText() {
        return desc;
    }
}
