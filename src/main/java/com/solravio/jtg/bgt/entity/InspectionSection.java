package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class InspectionSection extends com.chad.library.adapter.base.entity.SectionEntity<InspectionStationBean> implements Serializable {

    public InspectionSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InspectionSection(InspectionStationBean t) {
        super(t);
    }
}
