/*
 * Search screen for picking devices from a PurchaseDeviceFragment and returning them to the
 * caller. createFragment stores the fragment in searchFragment, and doSearch passes each keyword
 * to it. The header's confirm button reads the fragment's checked items and finishes with
 * RESULT_OK and a device_list extra.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.PurchaseDeviceResponse;
import com.solravio.jtg.bgt.ui.fragment.PurchaseDeviceFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchActivity extends SearchActivity {
    PurchaseDeviceFragment searchFragment;

    /**
     * The caller gets the chosen devices in onActivityResult under the device_list key, with the
     * requestCode passed here.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DeviceSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The subtitle view is reused as the confirm button, shown in the theme colour.
        mSubTitle.setText("确定");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PurchaseDeviceResponse> devices = searchFragment.getCheckedItems();
                // An empty selection shows a prompt and keeps the screen open instead of returning
                // an empty list.
                if (devices.size() == 0) {
                    showToast("请选择设备");
                    return;
                }

                Intent intent = new Intent();
                // The cast needs getCheckedItems to return an ArrayList of Parcelable items; any
                // other List type throws ClassCastException here.
                intent.putParcelableArrayListExtra("device_list", (ArrayList<? extends Parcelable>) devices);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "搜索设备";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseFragment createFragment() {
        // searchFragment is assigned only here, and doSearch and the confirm click both read it,
        // so this must run before either one.
        searchFragment = PurchaseDeviceFragment.newInstance();
        return searchFragment;
    }

    @Override
    protected void doSearch(String keyword) {
        searchFragment.setKeyword(keyword);
    }
}
