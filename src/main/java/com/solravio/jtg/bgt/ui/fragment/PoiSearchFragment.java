/*
 * Searches map points of interest near a given center for a keyword and returns the one the user
 * taps to the calling activity as a result. initViews sets paging to 20 per page from page 0,
 * creates the PoiSearch with a listener that feeds each result to setData, and wires taps.
 * lazyLoad sends a nearby search with the current keyword, page and page size, and setKeyword
 * stores a new keyword and calls refresh(). The search object is released in onDestroy.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.ui.adapter.PoiAdapter;

import java.util.List;

/**
 * 根据关键词查询门牌地址
 */
public class PoiSearchFragment extends BaseRecyclerViewFragment<PoiInfo> {

    private static final String TAG = "AddrPoiListFragment";

    private PoiSearch poiSearch;
    private String keyword;
    /**
     * Search center passed to newInstance; every nearby search is centered here.
     */
    LatLng center;

    private void initSearch() {
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result is passed to setData as null.
                if (poiResult != null) {
                    List<PoiInfo> poiList = poiResult.getAllPoi();
                    setData(poiList);
                } else {
                    setData(null);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);
    }

    private void onPoiClick(BaseQuickAdapter adapter, View view, int position) {
        PoiInfo item = this.adapter.getItem(position);
        String poiName = item.name;
        String addr = item.address;
        LatLng latLng = item.location;

        Log.d(TAG, "onItemClick() called with: item = [" + item + "]");
        // A point without coordinates is rejected with a toast, and the screen stays open so
        // another can be picked.
        if (latLng == null) {
            showToast("该地址经纬度为空");
            return;
        }
        // The caller receives the name, address and LatLng under the keys poiName, poiAddr and
        // poiLatLng.
        Intent intent = new Intent();
        intent.putExtra("poiName", poiName);
        intent.putExtra("poiAddr", addr);
        intent.putExtra("poiLatLng", latLng);
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    public static PoiSearchFragment newInstance(LatLng center) {
        PoiSearchFragment fragment = new PoiSearchFragment();
        fragment.center = center;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<PoiInfo, BaseViewHolder> createAdapter() {
        return new PoiAdapter(null);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // A null or empty keyword falls back to a default and is stored back into the field, so
        // later pages search the same word.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "房地产";
        }
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(this.center)
                .keyword(keyword)
                .radius(1000 * 100)
                .pageCapacity(pageSize)
                .pageNum(page));
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The search API numbers pages from 0, so the first page is set to 0 rather than the base
        // class's value.
        setFirstPage(0);
        setPageSize(20);
        // Creates poiSearch, which lazyLoad dereferences on every load.
        initSearch();
        adapter.setOnItemClickListener(this::onPoiClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initViews created the search.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
