/*
 * Keeps one lazily created, process-wide holder for a ChooseProjectResponse.DataBean, so any
 * caller can read or replace it through getInstance() without passing it along.
 */
package com.solravio.jtg.bgt.helper;

import com.solravio.jtg.bgt.entity.ChooseProjectResponse;

public class ChooseProjectHolder {

    private static ChooseProjectHolder instance;

    private ChooseProjectResponse.DataBean dataBean;

    private ChooseProjectHolder() {
    }

    public static ChooseProjectHolder getInstance() {
        if (instance == null) {
            synchronized (ChooseProjectHolder.class) {
                if (instance == null) {
                    instance = new ChooseProjectHolder();
                }
            }
        }
        return instance;
    }

    public void clearDataBean() {
        setDataBean(null);
    }

    /**
     * Returns null before any setDataBean call and after clearDataBean.
     */
    public ChooseProjectResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ChooseProjectResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
