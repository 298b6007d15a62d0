package com.solravio.jtg.bgt.entity;

import pickerview.PickerViewData;

public class GroupBean implements PickerViewData {

    public String groupId;
    public String groupName;

    @Override
    public String getPickerViewText() {
        return groupName;
    }
}
