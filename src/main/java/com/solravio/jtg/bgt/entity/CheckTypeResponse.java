/*
 * Tree node for a picker. Each node has an id, a parentId and a children list of the same type,
 * and getPickerViewText shows checkTypeDetail. Nothing here checks that a child's parentId matches
 * its parent's id.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class CheckTypeResponse implements IPickerViewData {
    private String checkTypeDetail;
    private String id;
    private String parentId;
    /**
     * Null until setChildren is called, so a leaf may have a null or an empty list, and code
     * walking the tree must handle both.
     */
    private List<CheckTypeResponse> children;

    public String getCheckTypeDetail() {
        return checkTypeDetail;
    }

    public List<CheckTypeResponse> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getPickerViewText() {
        return checkTypeDetail;
    }

    public void setCheckTypeDetail(String checkTypeDetail) {
        this.checkTypeDetail = checkTypeDetail;
    }

    public void setChildren(List<CheckTypeResponse> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
