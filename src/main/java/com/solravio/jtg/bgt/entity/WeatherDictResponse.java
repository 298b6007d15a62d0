/*
 * Holds one dictionary entry (id, type and label text) that can also be shown in an
 * Android-PickerView picker and marked as selected.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class WeatherDictResponse implements IPickerViewData {

    private String dictField;
    private int dictType;
    private int id;
    /**
     * Selection flag kept beside the data fields. It is primitive, so it reads false until
     * setSelected is called.
     */
    private boolean isSelected;

    public String getDictField() {
        return dictField;
    }

    public int getDictType() {
        return dictType;
    }

    public int getId() {
        return id;
    }

    public void setDictField(String dictField) {
        this.dictField = dictField;
    }

    public void setDictType(int dictType) {
        this.dictType = dictType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The picker calls this for a row's text, so the row shows dictField, and this returns null
     * when dictField was never set.
     */
    @Override
    public String getPickerViewText() {
        return dictField;
    }
}
