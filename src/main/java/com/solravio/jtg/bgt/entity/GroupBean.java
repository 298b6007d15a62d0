/*
 * Gives a picker view groupName as the display text for each group entry.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class GroupBean implements IPickerViewData {

    public String groupId;
    public String groupName;

    @Override
    public String getPickerViewText() {
        return groupName;
    }
}
