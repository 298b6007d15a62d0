/*
 * Pairs a Baidu map PoiInfo with a public checked flag that starts false.
 */
package com.solravio.jtg.bgt.entity;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

public class WrapAddrBean implements Serializable {
    public boolean checked;
    public PoiInfo mPoiInfo;

    public WrapAddrBean(PoiInfo poiInfo) {
        mPoiInfo = poiInfo;
    }

}
