/*
 * A behavior option that can be shown in the contrarywind picker widget, with the detail text used
 * as its label.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class BehaviorResponse implements IPickerViewData {

    private String actionDetail;
    private int actionType;
    private String id;

    public String getActionDetail() {
        return actionDetail;
    }

    public int getActionType() {
        return actionType;
    }

    public String getId() {
        return id;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The picker shows actionDetail, so if that field is null, the label returned is null.
     */
    @Override
    public String getPickerViewText() {
        return actionDetail;
    }
}
