/*
 * Picker row holding a Status label and an id. getPickerViewText returns Status, so the label is
 * what the picker shows, and id remains available on the chosen entry.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CertificationStatusBean implements IPickerViewData{

    private String Status;
    private String id;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return Status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String getPickerViewText() {
        return Status;
    }
}
