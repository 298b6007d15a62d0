/*
 * Pairs a display name with a list of dictionary entries, and exposes that name as the picker
 * label.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class WorkTypeBean implements IPickerViewData {
    private String name;
    /**
     * Null until setDataBeanList is called, and the getter returns this same list reference.
     */
    private List<DictTypeResponse.DataBean> mDataBeanList;

    public List<DictTypeResponse.DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setDataBeanList(List<DictTypeResponse.DataBean> dataBeanList) {
        mDataBeanList = dataBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
