/*
 * Address picker built on the shared search screen: it shows a PoiSearchFragment around a
 * coordinate passed in the intent and forwards each search keyword to it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.PoiSearchFragment;

public class SelectAddrActivity extends SearchActivity {
    private PoiSearchFragment addrFragment;
    /**
     * Results come back through the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, LatLng latLng, int requestCode) {
        Intent intent = new Intent(activity, SelectAddrActivity.class);
        intent.putExtra("latLng", latLng);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTitleText() {
        return "选择位置";
    }

    @Override
    protected BaseFragment createFragment() {
        // Reads the coordinate put by start; getParcelableExtra returns null when the extra is
        // absent.
        LatLng latLng = getIntent().getParcelableExtra("latLng");
        addrFragment = PoiSearchFragment.newInstance(latLng);
        return addrFragment;
    }

    @Override
    protected void doSearch(String keywordText) {
        // addrFragment is set only in createFragment, so a search must not run before that.
        addrFragment.setKeyword(keywordText);
    }


}
