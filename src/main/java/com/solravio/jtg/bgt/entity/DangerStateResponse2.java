/*
 * A single tree node with a jid, a name, a String parentId and children of the same type. It
 * implements IPickerViewData and shows its name in a picker.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class DangerStateResponse2 implements IPickerViewData {
    private String jid;
    private String name;
    private String parentId;
    /**
     * Recursive list. A leaf may hold null, so check it before walking the tree.
     */
    private List<DangerStateResponse2> children;

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public List<DangerStateResponse2> getChildren() {
        return children;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setChildren(List<DangerStateResponse2> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
