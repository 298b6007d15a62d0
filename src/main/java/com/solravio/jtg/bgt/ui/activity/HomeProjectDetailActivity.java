/*
 * Edits an existing home project loaded from the "project_id" extra. initViews builds the region
 * and role pickers. initData then fetches the project detail and, in parallel, the role dictionary
 * without showing it; their callbacks fill the form and the state behind it, namely areaCode, lat,
 * lng and createRole. The region picker, the position screen's result and the role picker update
 * that same state as the user edits. Confirm runs validateInput, which stops at the first missing
 * value, and only then does saveProject post the form, closing with RESULT_OK on a zero response
 * code.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.HomeProjectBean;
import com.solravio.jtg.bgt.entity.ProjectDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 家装项目详情
 */
public class HomeProjectDetailActivity extends BaseActivity {
    /**
     * Request code for SelectPositionActivity; onActivityResult reads the chosen address and
     * coordinates only for this code.
     */
    private static final int REQUEST_CODE_ADDRESS = 0x01;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    EditText mProjectName;
    @BindView(R.id.region)
    TextView mRegion;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.role)
    TextView mRole;
    /**
     * Updated only when a region is picked or the project detail loads. validateInput requires
     * it.
     */
    private String areaCode;
    /**
     * Null until the role dictionary loads with code 0; while it is null or empty, the role button
     * loads it on demand.
     */
    private List<DictTypeResponse.DataBean> roleList;
    /**
     * provinceName and districtName are also handed to SelectPositionActivity, so they come either
     * from the picker or from the split region label.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private OptionsPickerView<DictTypeResponse.DataBean> rolePicker;
    /**
     * The role value sent to the server, as opposed to the label shown in mRole; both
     * onRoleSelected and initData set it.
     */
    private String createRole;
    private AddressPickerDialog.AddressPickerBuilder addressPicker;
    /**
     * Zero until a position is picked or the detail loads; validateInput reads a 0.0 pair as no
     * address.
     */
    private double lat;
    private double lng;

    @OnClick({R.id.back, R.id.confirm, R.id.addr_choose, R.id.region_choose, R.id.role_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                if (validateInput())
                    saveProject();
                break;
            case R.id.addr_choose:
                SelectPositionActivity.start(this, provinceName, districtName, REQUEST_CODE_ADDRESS);
                break;
            case R.id.region_choose:
                addressPicker.show();
                break;
            case R.id.role_choose:
                if (ListUtil.isNotEmpty(roleList)) {
                    // Opens on the entry whose value equals createRole, or on the first entry when
                    // none matches; for example, when createRole equals the value at index 2, the
                    // picker starts on index 2.
                    int checkedIndex = 0;
                    for (int i = 0; i < roleList.size(); i++) {
                        if (TextUtils.equals(createRole, roleList.get(i).getValue())) {
                            checkedIndex = i;
                            break;
                        }
                    }
                    rolePicker.setSelectOptions(checkedIndex);
                    rolePicker.show();
                } else
                    loadCreateRoles(true);
                break;

            default:
                break;
        }
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(StringUtils.getText(mProjectName))) {
            showToast("请填写装修点名称");
            return false;
        }

        // The label alone is not enough: region text with an empty areaCode still fails this
        // check.
        if (TextUtils.isEmpty(StringUtils.getText(mRegion)) || TextUtils.isEmpty(areaCode)) {
            showToast("请选择所属地区");
            return false;
        }

        // The address fails only when both coordinates are zero: lat 0 with lng 116.4 passes,
        // while a position result without coordinate extras gives 0 and 0 and is rejected.
        if (TextUtils.isEmpty(StringUtils.getText(mAddress)) || (lat == 0.0d && lng == 0)) {
            showToast("请选择项目地址");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(mRole)) || TextUtils.isEmpty(createRole)) {
            showToast("请选择创建人角色");
            return false;
        }


        return true;
    }

    private void loadCreateRoles(boolean needShow) {
        if (needShow) {
            showLoading();
        }
        // initData calls this with needShow false to preload the list before any tap on the role
        // button.
        ApiRequests.getDictType("home_project_create_role")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse dictTypeResponse) {
                        // A nonzero code leaves roleList and the picker unchanged; when the code
                        // is 0 and needShow is set, the picker is shown even if the list came back
                        // empty.
                        if (dictTypeResponse.getCode() == 0) {
                            roleList = dictTypeResponse.getData();
                            if (ListUtil.isNotEmpty(roleList)) {
                                rolePicker.setPicker(roleList);
                            }
                            if (needShow) {
                                rolePicker.show();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only clears the loading state and shows no error, unlike
                        // the other requests in this class, which call showError.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * The picker returns up to three levels in the order province, city, district. Missing levels
     * leave the previous names unchanged, and areaCode is taken from the deepest level picked, so
     * it matches the label.
     */
    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity).setListener(new AddressPickerDialog.OnAddressPickListener() {
            @Override
            public void onResult(List<AddressResponse.DataBean> addresses) {
                // Example: picking a province and a city gives size 2, so district is null;
                // areaCode becomes the city's code, while districtName keeps any earlier value,
                // which SelectPositionActivity still receives.
                if (!addresses.isEmpty()) {
                    int size = addresses.size();
                    AddressResponse.DataBean province = addresses.get(0);
                    AddressResponse.DataBean city = size > 1 ? addresses.get(1) : null;
                    AddressResponse.DataBean district = size > 2 ? addresses.get(2) : null;
                    if (province != null) {
                        provinceName = province.getName();
                        areaCode = province.getCode();
                    }
                    if (city != null) {
                        cityName = city.getName();
                        areaCode = city.getCode();
                    }
                    if (district != null) {
                        districtName = district.getName();
                        areaCode = district.getCode();
                    }
                    mRegion.setText(addressPicker.joinAddressText(null));
                }
            }
        });

    }

    private void initRolePicker() {
        // A single-level options picker; its entries arrive later from loadCreateRoles through
        // setPicker, and a submit calls onRoleSelected.
        rolePicker = new OptionsPickerBuilder(activity, this::onRoleSelected)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择角色")
                .setSubCalSize(18)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
    }

    private void onRoleSelected(int options1, int options2, int options3, View v) {
        // Only options1 is used because the picker has one level; it indexes roleList, the same
        // list setPicker was given.
        DictTypeResponse.DataBean bean = roleList.get(options1);
        createRole = bean.getValue();
        String pickerViewText = roleList.get(options1).getPickerViewText();
        mRole.setText(pickerViewText);
    }

    /**
     * jid comes from the "project_id" extra. areaCodeStr is sent as the region label, the field
     * initData splits on "-".
     */
    private void saveProject() {
        showLoading();
        // Every field is read from the current form state, so values the user did not touch keep
        // what initData loaded.
        HomeProjectBean param = new HomeProjectBean();
        param.setJid(getIntent().getStringExtra("project_id"));
        param.setName(StringUtils.getText(mProjectName));
        param.setAreaCodeStr(StringUtils.getText(mRegion));
        param.setAreaCode(areaCode);
        param.setLat(lat);
        param.setLng(lng);
        param.setCreateRole(createRole);
        param.setCreateRoleStr(StringUtils.getText(mRole));
        param.setAddress(StringUtils.getText(mAddress));

        ApiRequests.saveHomeProject(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 returns RESULT_OK to the calling fragment and closes; any other
                        // code keeps the form open and shows the server message.
                        if (baseResponse.getCode() == 0) {
                            showToast("修改成功");
                            setResult(RESULT_OK);
                            finish();
                        } else
                            showToast(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_project_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("家装项目详情");
        initAddressPicker();
        initRolePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    if (data != null) {
                        String address = data.getStringExtra("address");
                        // Missing coordinate extras default to 0, which validateInput then treats
                        // as no address when both are 0.
                        lat = data.getDoubleExtra("addressLat", 0);
                        lng = data.getDoubleExtra("addressLng", 0);
                        mAddress.setText(address);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void initData() {
        showLoading();
        // The detail callback calls addressPicker.setInitialAddresses and loadCreateRoles fills
        // rolePicker, so both pickers from initViews must exist by the time these responses
        // arrive.
        ApiRequests.getProjectDetail2(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectDetailResponse projectDetailResponse) {
                        if (projectDetailResponse.getCode() == 0 && projectDetailResponse.getData() != null) {
                            ProjectDetailResponse.DataBean data = projectDetailResponse.getData();
                            mProjectName.setText(data.getName());
                            String areaCodeStr = data.getAreaCodeStr();
                            //层级区域初始化并选中
                            if (!TextUtils.isEmpty(areaCodeStr)) {
                                // Example: "A-B-C" gives provinceName A, districtName C and three
                                // preset areas carrying names only; cityName is not set here. A
                                // label of just "-" splits into an empty array, which the length
                                // check skips.
                                String[] split = areaCodeStr.split("-");
                                if (split.length > 0) {
                                    provinceName = split[0];
                                    districtName = split[split.length - 1];
                                    List<AddressResponse.DataBean> preAreas = new ArrayList<>();
                                    for (int i = 0; i < split.length; i++) {
                                        AddressResponse.DataBean area = new AddressResponse.DataBean();
                                        area.setName(split[i]);
                                        preAreas.add(area);
                                    }
                                    addressPicker.setInitialAddresses(preAreas);

                                }
                            }

                            // areaCode is taken from its own field rather than derived from the
                            // split label, so label and code both come as the server stored them.
                            mRegion.setText(areaCodeStr);
                            areaCode = data.getAreaCode();
                            mAddress.setText(data.getAddress());
                            lng = data.getLng();
                            lat = data.getLat();
                            createRole = data.getCreateRole();
                            mRole.setText(data.getCreateRoleStr());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
        // Runs in parallel with the detail request and only fills roleList and the picker;
        // needShow false keeps the picker closed.
        loadCreateRoles(false);

    }


    /**
     * "project_id" is read by initData to load the project and by saveProject as the jid.
     */
    public static void start(Fragment fragment, String proId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), HomeProjectDetailActivity.class);
        intent.putExtra("project_id", proId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
