/*
 * Pairs an int warnType with its display text and makes it selectable in the picker library by
 * implementing IPickerViewData.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class ProjectDeviceOfflineWarnVo implements IPickerViewData {
    private int warnType;
    private String warnTypeStr;

    /**
     * Returns warnTypeStr, the same value as getWarnTypeStr, as the text the picker shows for this
     * entry; warnType is not shown and stays available to identify the chosen entry.
     */
    @Override
    public String getPickerViewText() {
        return warnTypeStr;
    }

    public int getWarnType() {
        return warnType;
    }

    public String getWarnTypeStr() {
        return warnTypeStr;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public void setWarnTypeStr(String warnTypeStr) {
        this.warnTypeStr = warnTypeStr;
    }
}
