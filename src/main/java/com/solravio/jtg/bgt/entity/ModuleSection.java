/*
 * Adapts WorkStationBean to SectionEntity. One constructor passes a header flag and a title, and
 * the other passes a WorkStationBean item, both straight to the superclass.
 */
package com.solravio.jtg.bgt.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ModuleSection extends SectionEntity<WorkStationBean> {
    public ModuleSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ModuleSection(WorkStationBean workStationBean) {
        super(workStationBean);
    }
}
