/*
 * A self-nesting tree node for area codes that also serves as an item for the contrarywind picker,
 * where getPickerViewText supplies the label shown for each entry.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class AreaCodeBean implements IPickerViewData {

    /**
     * parentId is a long here, while value is an int.
     */
    private long parentId;
    private String label;
    private int value;
    /**
     * children holds nodes of this same type, so any depth can be represented; walking the tree
     * stops wherever children is null or empty.
     */
    private List<AreaCodeBean> children;

    public List<AreaCodeBean> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public long getParentId() {
        return parentId;
    }

    public int getValue() {
        return value;
    }

    public void setChildren(List<AreaCodeBean> children) {
        this.children = children;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns label unchanged, so a null label reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
