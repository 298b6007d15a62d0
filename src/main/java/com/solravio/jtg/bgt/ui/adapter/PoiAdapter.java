/*
 * Lists Baidu map POI search results, showing each place's name and address.
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;

import androidx.annotation.NonNull;

public class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * Holds the LatLng passed at construction; setLocation replaces it.
     */
    LatLng location;

    public PoiAdapter(LatLng location) {
        super(R.layout.item_addr_poi_layout);
        this.location = location;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoiInfo item) {
        holder.setText(R.id.name, item.getName())
                .setText(R.id.addr, item.getAddress());
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
