/*
 * Searches points of interest with the Baidu map POI search and shows the results as a list in
 * which one row can be checked. initViews reads the keyword and return mode from the arguments,
 * sets paging to start at 0 with 20 results per page, and registers a listener. That listener
 * wraps each PoiInfo in a WrapAddrBean and then finds the checked row's index again. lazyLoad
 * builds a city search from the province, city and district arguments. A click checks one row; in
 * immediate mode it returns the row's coordinates and finishes, and otherwise it keeps the row for
 * getSelectedBean.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.PoiSearchResultListener;
import com.solravio.jtg.bgt.entity.WrapAddrBean;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearchFragment extends BaseRecyclerViewFragment<WrapAddrBean> {

    private static final String TAG = "PlaceSearchFragment";

    /**
     * Created in initViews and released in onDestroy. lazyLoad dereferences it, so initViews must
     * run first.
     */
    private PoiSearch poiSearch;
    private String keyWord;
    /**
     * Defaults to true, but when arguments exist it is overwritten from them, and a missing key
     * then reads as false.
     */
    private boolean immediatelyReturn=true;
    /**
     * Index into the adapter's data of the checked row, or -1 when no row is checked.
     */
    private int checkedPosition=-1;
    /**
     * Assigned only when immediatelyReturn is false.
     */
    private WrapAddrBean checkedBean;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_place_search_layout;
    }

    @Override
    protected void lazyLoad() {
        // With no keyword, nothing is searched and the base lazyLoad is not called either.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        super.lazyLoad();
        Bundle args = getArguments();
        String keyCity=null;
        String keyKeyword=null;
        String district=null;
        if(args!=null){
            keyCity=args.getString("province");
            keyKeyword=args.getString("city");
            district=args.getString("district");
        }
        // Search by province only when it qualifies; otherwise fall back to the city
        if(!StringUtils.isMunicipality(keyCity)){
            keyCity=keyKeyword;
        }
        // If neither the province rule nor the city argument yields a name, a fixed fallback city
        // value is used.
        if(TextUtils.isEmpty(keyCity)){
            keyCity="全国";
        }
        // An empty district or the "all" value turns into an empty prefix. Otherwise the district
        // is prepended to the keyword: district "X" and keyword "Y" search for "XY".
        if(TextUtils.isEmpty(district)||"全部".equals(district)){
            district="";
        }
        Log.d(TAG,"initData() called,搜索条件：搜索城市："+keyCity+"搜索关键字："+keyWord+district);
        // cityLimit(false) means results are not confined to the named city; pageNum and
        // pageCapacity come from the paging set up in initViews.
        poiSearch.searchInCity(new PoiCitySearchOption()
                                       .city(keyCity)
                                       .keyword(district+keyWord)
                                       .pageNum(page)
                                       .cityLimit(false)
                                       .pageCapacity(pageSize));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pages are counted from 0 with 20 results each, matching the values fed to pageNum and
        // pageCapacity.
        setFirstPage(0);
        setPageSize(20);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyWord = bundle.getString("keyWord");
            immediatelyReturn=bundle.getBoolean("immediatelyReturn");
        }
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result shows the error. A result with no POIs sets an empty list instead.
                if (poiResult != null) {
                    List<PoiInfo> poiList = poiResult.getAllPoi();
                    List<WrapAddrBean> wrapAddrBeanList = new ArrayList<>();

                    if (ListUtil.isNotEmpty(poiList)) {
                        for (PoiInfo poiInfo : poiList) {
                            WrapAddrBean wrapAddrBean = new WrapAddrBean(poiInfo);
                            wrapAddrBeanList.add(wrapAddrBean);
                        }
                    }
                    setData(wrapAddrBeanList);
                    // Recomputed from what the adapter holds after setData. It points at the first
                    // wrapper still marked checked, or stays -1.
                    checkedPosition=-1;
                    List<?> shown=adapter.getData();
                    for(int i=0;i<shown.size();i++){
                        if(((WrapAddrBean)shown.get(i)).checked){
                            checkedPosition=i;
                            break;
                        }
                    }
                } else {
                    showError(null);
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPlaceClick(adapter, view, position);
        });
    }


    @Override
    protected void convertItem(BaseViewHolder helper, WrapAddrBean item) {
        super.convertItem(helper, item);
        helper.setText(R.id.name, item.mPoiInfo.getName());
        helper.setText(R.id.place, item.mPoiInfo.getAddress());
        helper.setBackgroundRes(R.id.content,item.checked?R.color.E1ECF8:R.color.white);
    }

    private void onPlaceClick(BaseQuickAdapter adapter, View view, int position) {
        WrapAddrBean wrapAddrBean = this.adapter.getData().get(position);
        // Tapping the row that is already checked does nothing, so the result is not sent twice.
        if(wrapAddrBean.checked){
            return;
        }
        wrapAddrBean.checked=true;
        // The previous row is cleared so that at most one row is checked at a time.
        if(checkedPosition>=0){
            WrapAddrBean previous=this.adapter.getData().get(checkedPosition);
            previous.checked=false;
        }
        checkedPosition=position;
        // A full redraw repaints the backgrounds of both the newly checked row and the previously
        // checked row.
        adapter.notifyDataSetChanged();
        LatLng location = wrapAddrBean.mPoiInfo.getLocation();
        if(immediatelyReturn){
            // Without coordinates a toast is shown and the screen stays open, although the row
            // remains checked.
            if (location == null) {
                showToast("该地址经纬度获取失败");
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("latlng", location));
            finishActivity();
        }else{
            checkedBean=wrapAddrBean;
        }
    }

    /**
     * Sets no arguments, so keyWord stays null and lazyLoad does nothing until setKeyword is
     * called. immediatelyReturn keeps its default of true.
     */
    public static PlaceSearchFragment newInstance() {
        PlaceSearchFragment fragment = new PlaceSearchFragment();

        return fragment;
    }

    public static PlaceSearchFragment newInstanceWithKeyword(String keyWord,boolean immediatelyReturn) {
        PlaceSearchFragment fragment = new PlaceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putBoolean("immediatelyReturn",immediatelyReturn);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Replaces the keyword and asks the base class to refresh, which allows a search on a fragment
     * created without one.
     */
    public void setKeyword(String keyword) {
        this.keyWord = keyword;
        refresh();
    }

    /**
     * Returns null until a row is clicked in non-immediate mode.
     */
    public WrapAddrBean getSelectedBean(){
        return checkedBean;
    }

    @Override
    public void onDestroy() {
        // Releases the POI search before the base class's own teardown.
        poiSearch.destroy();
        super.onDestroy();
    }
}
