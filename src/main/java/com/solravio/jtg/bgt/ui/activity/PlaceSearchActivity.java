/*
 * Lets the user search for places within a province, city and district. The device location, once
 * reported, fills in the area, and the address picker lets the user choose another. Both paths
 * write the area names into PlaceSearchFragment's arguments and into the address label. The search
 * box hands non-empty keywords to the same fragment, so searchFragment must exist before any of
 * these results arrive.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseLocateActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.ui.fragment.PlaceSearchFragment;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearchActivity extends BaseLocateActivity {
  private static final String TAG = "PlaceSearchActivity";
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.address)
  TextView mAddress;
  @BindView(R.id.search)
  SearchView mSearch;

  private PlaceSearchFragment searchFragment;

  private AddressPickerDialog.AddressPickerBuilder addressPicker;

  /**
   * Hold the last located area; picker choices do not overwrite them.
   */
  private String province;
  private String city;
  private String district;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_place_search_layout;
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("地点检索");
    initAddressPicker();
    // The assignment inside the call keeps a reference, so later location, picker and search
    // results reach this fragment.
    replaceFragment(R.id.fragment_container, searchFragment = PlaceSearchFragment.newInstance());

    mSearch.setOnSearchClickListener(this::search);
  }

  private void initAddressPicker() {
    addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity);
    addressPicker.setLoadFlags(new boolean[]{false, false, false});
    addressPicker.setListener(new AddressPickerDialog.OnAddressPickListener() {
      @Override
      public void onResult(List<AddressResponse.DataBean> result) {
        // These locals shadow the fields, so a picked area is not stored in province, city or
        // district.
        String province = null, city = null, district = null;
        // Index 0 is the province, 1 the city and 2 the district. Null entries, or a shorter list,
        // leave that level null, and entries past index 2 are ignored. For example, [P, C] gives
        // province P, city C and a null district.
        for (int i = 0; i < result.size(); i++) {
          if (result.get(i) != null) {
            switch (i) {
              case 0:
                province = result.get(0).getName();
                break;
              case 1:
                city = result.get(1).getName();
                break;
              case 2:
                district = result.get(2).getName();
                break;
              default:
                break;
            }
          }
        }
        updateFragmentArgs(province, city, district);
        mAddress.setText(addressPicker.joinAddressText("-"));
      }
    });
  }

  @Override
  protected void initData() {
    // Requests a location fix; the result arrives in onLocationResult.
    locate(true);
  }

  @Override
  protected ImmersionBar configImmersionBar(@NonNull ImmersionBar immersionBar) {
    return immersionBar.keyboardMode(5);
  }

  @OnClick({R.id.back, R.id.address})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.address:
        hideKeyboard();
        addressPicker.show();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onLocationResult(BDLocation location) {
    // A null fix changes nothing, so the label and the fragment keep their current area.
    if (null == location) {
      return;
    }
    this.province = location.getProvince();
    this.city = location.getCity();
    this.district = location.getDistrict();
    updateFragmentArgs(this.province, this.city, this.district);
    // Plain concatenation: P, C and D show as "P-C-D", and a missing level appears as "null".
    mAddress.setText(this.province + "-" + this.city + "-" + district);

    // Seeds the picker with the three located levels so that it opens on the current area.
    List<AddressResponse.DataBean> dataBeans = new ArrayList<>();
    AddressResponse.DataBean dataBean = new AddressResponse.DataBean();
    dataBean.setName(this.province);
    dataBeans.add(dataBean);
    dataBean = new AddressResponse.DataBean();
    dataBean.setName(this.city);
    dataBeans.add(dataBean);
    dataBean = new AddressResponse.DataBean();
    dataBean.setName(this.district);
    dataBeans.add(dataBean);
    addressPicker.setInitialAddresses(dataBeans);
  }

  /**
   * Replaces the fragment's whole argument bundle each time, so a null level is stored as null
   * rather than kept from before.
   */
  private void updateFragmentArgs(String province, String city, String district) {
    Bundle args = new Bundle();
    args.putString("province", province);
    args.putString("city", city);
    args.putString("district", district);
    searchFragment.setArguments(args);
  }

  /**
   * An empty or null keyword only shows a toast; anything else goes to the fragment.
   */
  private void search(String keyword) {
    if (TextUtils.isEmpty(keyword)) {
      showToast("请输入要搜索的内容");
    } else {
      searchFragment.setKeyword(keyword);
    }
  }

  public static void start(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, PlaceSearchActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }
}
