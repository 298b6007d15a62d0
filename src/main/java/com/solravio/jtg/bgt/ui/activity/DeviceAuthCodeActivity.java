/*
 * Shows a list of device authorization codes in a fragment and runs in one of two modes, chosen by
 * the pageType extra. With pageType 0 it is a management page: a filter label opens a dialog of
 * six states, and the chosen state's index is passed to the fragment. Any other value makes it a
 * picker: the filter is hidden, a confirm action appears, and the checked code is returned to the
 * caller as the activity result. updateCount writes a total into the header line.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AuthorizationCodeStateBean;
import com.solravio.jtg.bgt.entity.DeviceCodeResponse;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeStateDialog;
import com.solravio.jtg.bgt.ui.fragment.DeviceAuthCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceAuthCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Built once in initFilterData and reused on every tap of the filter label. Its checked item
     * decides both the label text and the fragment's filter state.
     */
    private AuthorizationCodeStateDialog.Builder filterBuilder;

    // 页面类型：0 授权码管理，其他 选择授权码
    private int pageType;
    // 设备类型
    private int deviceType;

    private DeviceAuthCodeFragment listFragment;

    /**
     * Use this entry point for picker mode, because the selected code comes back only through
     * onActivityResult under requestCode. The extra keys must match the ones initViews reads.
     */
    public static void launchForResult(Activity activity, int pageType, int deviceType, int requestCode) {
        Intent intent = new Intent(activity, DeviceAuthCodeActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("deviceType", deviceType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * There is no result channel here, so this suits pageType 0. A missing extra would also fall
     * back to 0.
     */
    public static void launch(Context activity, int pageType, int deviceType) {
        Intent intent = new Intent(activity, DeviceAuthCodeActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("deviceType", deviceType);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        initFilterData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both extras default to 0, so an intent without them opens the management page with
        // device type 0.
        pageType = getIntent().getIntExtra("pageType", 0);
        deviceType = getIntent().getIntExtra("deviceType", 0);
        mTitle.setText("设备授权码管理");
        mSubtitle.setText("确定");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        // Confirm and filter are never shown together: pageType 0 shows only the filter, and any
        // other value shows only the confirm action.
        mSubtitle.setVisibility(pageType == 0 ? View.GONE : View.VISIBLE);
        mTvFilter.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);


        // 授权码列表
        listFragment = DeviceAuthCodeFragment.newInstance(pageType == 0 ? 0 : 6, deviceType, pageType != 0);
        // Management mode starts the fragment with state 0 and false as the third argument. Picker
        // mode passes state 6 and true; for example, pageType 2 gives newInstance(6, deviceType,
        // true).
        replaceFragment(R.id.fragment_container, listFragment);
    }

    private void initFilterData() {
        // activity comes from BaseActivity. The six states below get indices 0 to 5, and
        // onFilterSelected forwards that index unchanged as the fragment's filter state, so the
        // order here defines the mapping.
        filterBuilder = new AuthorizationCodeStateDialog.Builder(activity);
        List<AuthorizationCodeStateBean> list = new ArrayList<>();
        AuthorizationCodeStateBean bean = new AuthorizationCodeStateBean();
        bean.setChecked(true);
        bean.setIndex(0);
        bean.setText("全部授权码");
        list.add(bean);
        bean = new AuthorizationCodeStateBean();
        bean.setChecked(false);
        bean.setIndex(1);
        bean.setText("已使用的授权码");
        list.add(bean);
        bean = new AuthorizationCodeStateBean();
        bean.setChecked(false);
        bean.setIndex(2);
        bean.setText("未使用的授权码");
        list.add(bean);
        bean = new AuthorizationCodeStateBean();
        bean.setChecked(false);
        bean.setIndex(3);
        bean.setText("已过期的授权码");
        list.add(bean);
        bean = new AuthorizationCodeStateBean();
        bean.setChecked(false);
        bean.setIndex(4);
        bean.setText("已付款");
        list.add(bean);
        bean = new AuthorizationCodeStateBean();
        bean.setChecked(false);
        bean.setIndex(5);
        bean.setText("未付款");
        list.add(bean);
        filterBuilder.setItems(list);
        filterBuilder.setEnsureListener(v -> onFilterSelected(v));
        // Index 0 is the only item created checked. A null result leaves the label with its layout
        // text.
        AuthorizationCodeStateBean item = filterBuilder.getCheckedItem();
        if (item != null) {
            mTvFilter.setText(item.getText());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_auth_code;
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // In selection mode the chosen code goes back to the caller under the "code" extra
            // with RESULT_OK. With nothing chosen, showToast gets the prompt and the page stays
            // open.
            case R.id.subtitle:
                DeviceCodeResponse response = listFragment.getCheckedItem();
                if (response == null) {
                    showToast("请选择一个授权码");
                    return;
                }
                setResult(Activity.RESULT_OK, new Intent().putExtra("code", response.getAtdmacCode()));
                finish();
                break;
            case R.id.tv_filter:
                // Reachable only in management mode, because the label is GONE otherwise and
                // cannot be tapped.
                filterBuilder.show();
                break;
        }
    }

    private void onFilterSelected(View v) {
        AuthorizationCodeStateBean bean = filterBuilder.getCheckedItem();
        // With nothing checked, the dialog stays open and neither the label nor the list changes.
        if (bean == null) return;
        mTvFilter.setText(bean.getText());
        // The index is the one assigned in initFilterData; picking the fourth entry, for example,
        // sends 3.
        listFragment.setFilterState(bean.getIndex());
        filterBuilder.dismiss();
    }

    public void updateCount(int total) {
        // For a total of 12 the header reads 共12个授权码. total is used as given, with no formatting
        // or bounds.
        mTvNum.setText("共" + total + "个授权码");
    }
}
