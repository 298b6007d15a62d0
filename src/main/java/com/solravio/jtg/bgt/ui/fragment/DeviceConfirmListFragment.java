/*
 * Shows a caller-supplied list of purchased devices for confirmation, each row with a checkbox and
 * a detail link. lazyLoad passes the list from newInstance straight to setData, and refresh and
 * load-more are both turned off, so no request is made here. mode decides which column a row
 * shows. Checked state lives on each bean, so getCheckedIds and setAllChecked read and write the
 * same list, and DeviceConfirmActivity is kept in step through its own setAllChecked.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.PurchaseDeviceAffirmResponse;
import com.solravio.jtg.bgt.ui.activity.DeviceConfirmActivity;
import com.solravio.jtg.bgt.ui.activity.PurchaseConfirmDetailActivity;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfirmListFragment extends BaseRecyclerViewFragment<PurchaseDeviceAffirmResponse.DeviceVosBean> {

    int mode;
    private static final String TAG="DeviceConfirmListFragme";
    List<PurchaseDeviceAffirmResponse.DeviceVosBean>deviceList;
    String dataId;
    /**
     * The list is kept by reference, so checked flags set here are visible to the code that built
     * it.
     */
    public static DeviceConfirmListFragment newInstance(String dataId,int mode,List<PurchaseDeviceAffirmResponse.DeviceVosBean>deviceList) {
        DeviceConfirmListFragment fragment = new DeviceConfirmListFragment();
        fragment.mode=mode;
        fragment.dataId=dataId;
        Log.d(TAG, "newInstance() called with: dataId = [" + dataId + "]");
        fragment.deviceList=deviceList;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setData(deviceList);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check:
                        PurchaseDeviceAffirmResponse.DeviceVosBean bean = getItem(position);
                        // Flipping the flag on the bean and redrawing that one row updates the
                        // icon. The activity is then told whether every row is checked; for
                        // example, two of three checked passes false.
                        bean.setChecked(!bean.isChecked());
                        DeviceConfirmListFragment.this.adapter.notifyItemChanged(position);
                        if(activity instanceof DeviceConfirmActivity){
                            ((DeviceConfirmActivity) activity).setAllChecked(getCheckedIds().size()==adapter.getData().size());
                        }
                        break;
                    case R.id.detail:
                        Log.d(TAG, "onItemChildClick() called with: dataId = [" + dataId + "]");
                        // Opens the detail screen with the same dataId and mode, plus the tapped
                        // device.
                        PurchaseConfirmDetailActivity.start(activity,dataId,mode,getItem(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, PurchaseDeviceAffirmResponse.DeviceVosBean item) {
        super.convertItem(helper, item);
        // setGone shows a view only when its flag is true, so the checkbox appears only in mode 1
        // and the arrival time only in mode 2; any other mode hides both.
        helper.setText(R.id.device_name, item.getDeviceName())
                .setText(R.id.count, item.getPurchaseQuantity())
                .setImageResource(R.id.check, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .setText(R.id.arrival_time, DateUtil.convertDateTimeFormat(item.getAffirmTime(),"yyyy-MM-dd"))
                .setGone(R.id.check,mode== 1)
                .setGone(R.id.arrival_time,mode== 2)
                .addOnClickListener(R.id.check, R.id.detail);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device_confirm_layout;
    }

    /**
     * Reads deviceList, not the adapter data. After lazyLoad both hold the same beans, and each
     * checked bean adds its id in list order.
     */
    public List<String> getCheckedIds(){
        List<String>cids=new ArrayList<>();
        for(PurchaseDeviceAffirmResponse.DeviceVosBean bean:deviceList){
            if(bean.isChecked()){
                cids.add(bean.getId());
            }
        }
        return cids;
    }

    /**
     * Gives every bean the same state and redraws the whole list, so a caller can apply one state
     * to all rows at once.
     */
    public void setAllChecked(boolean checked){
        for(PurchaseDeviceAffirmResponse.DeviceVosBean bean:deviceList){
              bean.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }
}
