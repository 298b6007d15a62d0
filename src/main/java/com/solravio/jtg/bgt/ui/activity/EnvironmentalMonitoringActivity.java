/*
 * Shows environmental monitoring for one project. The project name and id come from the launch
 * intent built by start, and two pages, data and statistics, sit in a pager. initData fetches the
 * project's device list once, selects the first device, and pushes its id into both fragments and
 * the header labels. Later taps on the equipment label open a popup of the other devices, and
 * choosing one repeats the same updates. hasDevices gates the device and tab taps: until a
 * non-empty list arrives, they show a dialog that offers the support hotline instead.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDeviceListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.EnvironmentalMonitoringDataFragment;
import com.solravio.jtg.bgt.ui.fragment.EnvironmentalMonitoringStatisticsFragment;
import com.solravio.jtg.bgt.ui.popup.EnvironmentalMonitoringPopupWindow;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentalMonitoringActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.project)
  ProjectTextView mProject;
  @BindView(R.id.view_pager)
  NoScrollViewPager mViewPager;
  @BindView(R.id.equipment)
  TextView mEquipment;
  @BindView(R.id.time)
  TextView mTime;
  @BindView(R.id.offline)
  TextView mOffline;

  private String projectId;
  /**
   * Id of the device whose data both fragments show; the popup leaves it out of its choices.
   */
  private String selectedDeviceId;
  private EnvironmentalMonitoringDataFragment dataFragment;
  private EnvironmentalMonitoringStatisticsFragment statisticsFragment;
  /**
   * Built on the first equipment tap and reused afterwards; its listener keeps selectedDeviceId
   * and the labels in step.
   */
  private EnvironmentalMonitoringPopupWindow.Builder devicePopup;
  /**
   * Stays false until the list arrives with at least one entry, so taps made before the response
   * also get the unbound dialog.
   */
  private boolean hasDevices;
  /**
   * Filled only when the response holds two or more devices. With a single device the equipment
   * label is disabled, so the popup code that reads this list is never reached.
   */
  private List<EnvironmentalMonitoringDeviceListResponse.DataBean> devices;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_environmental_monitoring;
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("环境监测");
    String projectName = getIntent().getStringExtra("project_name");
    mProject.setText(getString(R.string.project_name, projectName));
    List<Fragment> fragments = new ArrayList<>();
    projectId = getIntent().getStringExtra("project_id");
    dataFragment = EnvironmentalMonitoringDataFragment.newInstance();
    statisticsFragment = EnvironmentalMonitoringStatisticsFragment.newInstance();
    fragments.add(dataFragment);
    fragments.add(statisticsFragment);
    // A limit equal to the page count keeps both fragments alive while the user switches tabs.
    mViewPager.setOffscreenPageLimit(fragments.size());
    // The page order is data first, statistics second, which setCurrentItem(0) and
    // setCurrentItem(1) in onViewClicked rely on.
    mViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
        fragments, new String[]{"环境监测", "统计"}));
  }


  @Override
  protected void initData() {
    showLoading();
    ApiRequests.getEnvironmentalMonitoringDeviceList(projectId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<EnvironmentalMonitoringDeviceListResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(EnvironmentalMonitoringDeviceListResponse response) {
            if (response != null) {
              // A null response is ignored; any code other than 0 is treated as a failure and its
              // message is shown as a toast.
              if (response.getCode() == 0) {
                List<EnvironmentalMonitoringDeviceListResponse.DataBean> data = response.getData();
                if (ListUtil.isNotEmpty(data)) {
                  hasDevices = true;
                  // The first device is the default selection; its last online time supplies both
                  // the data query date, as yyyy-MM-dd, and the header time.
                  EnvironmentalMonitoringDeviceListResponse.DataBean bean = data.get(0);
                  selectedDeviceId = bean.getId();
                  dataFragment.setQueryParams(selectedDeviceId,
                      DateUtil.convertDateTimeFormat(bean.getLastOnlineTime(), "yyyy-MM-dd"));
                  statisticsFragment.setStationId(selectedDeviceId);
                  // The header drops the date for a device last online today, showing HH:mm:ss;
                  // any other day shows MM-dd HH:mm:ss.
                  if (DateUtil.isTodayString(
                      DateUtil.convertDateTimeFormat(bean.getLastOnlineTime(), "yyyy-MM-dd"))) {
                    mTime.setText("更新时间：" + DateUtil
                        .convertDateTimeFormat(bean.getLastOnlineTime(), "HH:mm:ss"));
                  } else {
                    mTime.setText("更新时间：" + DateUtil
                        .convertDateTimeFormat(bean.getLastOnlineTime(), "MM-dd HH:mm:ss"));
                  }
                  mEquipment.setText(bean.getName());
                  // Only status 1 counts as online; any other value shows the offline label.
                  mOffline.setVisibility(bean.getOnlineStatus() == 1 ? View.GONE : View.VISIBLE);
                  // With one device there is nothing to switch to, so the label is disabled and
                  // its chevron removed. The chevron needs explicit bounds because
                  // setCompoundDrawables does not size the drawable itself.
                  if (data.size() < 2) {
                    mEquipment.setEnabled(false);
                    mEquipment.setCompoundDrawables(null, null, null, null);
                  } else {
                    mEquipment.setEnabled(true);
                    Drawable right = ContextCompat.getDrawable(activity, R.mipmap.chevron_copy5);
                    if (right != null) {
                      right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                      mEquipment.setCompoundDrawables(null, null, right, null);
                    }
                    devices = new ArrayList<>();
                    devices.addAll(data);
                  }
                } else {
                  // Left enabled so that a tap still reaches onViewClicked and shows the unbound
                  // dialog.
                  hasDevices = false;
                  mEquipment.setEnabled(true);
                }
              } else {
                showToast(response.getMsg());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            handleError(e);
          }

          @Override
          public void onComplete() {
            dismissLoading();
          }
        });
  }

  @OnClick({R.id.back, R.id.equipment, R.id.environmental_monitoring, R.id.statistics})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.equipment:
        if (hasDevices) {
          if (devicePopup == null) {
            showDevicePopup();
          } else {
            // The list is rebuilt on every later tap because selectedDeviceId changes. With
            // devices A, B, C and A selected, the popup lists B and C; after C is picked, it lists
            // A and B.
            List<EnvironmentalMonitoringDeviceListResponse.DataBean> devices = new ArrayList<>();
            for (EnvironmentalMonitoringDeviceListResponse.DataBean bean : this.devices) {
              if (!selectedDeviceId.equals(bean.getId())) {
                devices.add(bean);
              }
            }
            devicePopup.setDevices(devices);
            devicePopup.show(mEquipment);
          }
        } else {
          showUnboundDialog();
        }
        break;
      case R.id.environmental_monitoring:
        if (hasDevices) {
          mViewPager.setCurrentItem(0);
        } else {
          showUnboundDialog();
        }
        break;
      case R.id.statistics:
        if (hasDevices) {
          mViewPager.setCurrentItem(1);
        } else {
          showUnboundDialog();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Cancel only closes the dialog; confirm dials the hotline through PhoneUtils and then closes
   * it.
   */
  private void showUnboundDialog() {
    DoubleButtonDialogs.DoubleButtonBuilder dialog =
        new DoubleButtonDialogs.DoubleButtonBuilder(activity);
    dialog.setContentText("该项目未绑定环境监测设备，如需绑定设备，请拨打平台客服热线400—000—0000");
    dialog.setCancelText("我知道了");
    dialog.setCancelClickListener(v -> dialog.dismiss());
    dialog.setEnsureText("立即拨打");
    dialog.setEnsureClickListener(v -> {
      PhoneUtils.callPhone(activity, "400-000-0000");
      dialog.dismiss();
    });
    dialog.show();
  }

  private void showDevicePopup() {
    // Reached only on the first equipment tap; later taps reuse this builder.
    devicePopup = new EnvironmentalMonitoringPopupWindow.Builder(activity);
    // Offer every device except the one currently shown
    List<EnvironmentalMonitoringDeviceListResponse.DataBean> devices = new ArrayList<>();
    for (EnvironmentalMonitoringDeviceListResponse.DataBean bean : this.devices) {
      if (!selectedDeviceId.equals(bean.getId())) {
        devices.add(bean);
      }
    }
    devicePopup.setDevices(devices);
    devicePopup
        .setListener((id, name, lastOnlineTime, onlineStatus) -> {
          selectedDeviceId = id;
          if (dataFragment != null) {
            dataFragment.setQueryParams(id,
                DateUtil.convertDateTimeFormat(lastOnlineTime, "yyyy-MM-dd"));
          }
          if (statisticsFragment != null) {
            statisticsFragment.setStationId(id);
          }
          mEquipment.setText(name);
          if (DateUtil.isTodayString(
              DateUtil.convertDateTimeFormat(lastOnlineTime, "yyyy-MM-dd"))) {
            mTime.setText("更新时间：" + DateUtil
                .convertDateTimeFormat(lastOnlineTime, "HH:mm:ss"));
          } else {
            mTime.setText("更新时间：" + DateUtil
                .convertDateTimeFormat(lastOnlineTime, "MM-dd HH:mm:ss"));
          }
          mOffline.setVisibility(onlineStatus == 1 ? View.GONE : View.VISIBLE);
        });
    devicePopup.show(mEquipment);
  }

  /**
   * Both extras are read back from the intent, project_name and project_id, by initViews.
   */
  public static void start(Context context, String projectName, String projectId) {
    Intent starter = new Intent(context, EnvironmentalMonitoringActivity.class);
    starter.putExtra("project_name", projectName);
    starter.putExtra("project_id", projectId);
    context.startActivity(starter);
  }
}
