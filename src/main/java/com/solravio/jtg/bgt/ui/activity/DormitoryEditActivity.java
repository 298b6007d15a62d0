/*
 * Creates a dormitory building under a project, or edits an existing one, depending on whether the
 * dormId extra is empty. initViews reads the extras, finds the views, wires listeners and builds
 * three option pickers. initData depends on the fields set there, so it must run afterwards; it
 * loads either the project address or the existing building's detail. The position and properties
 * pickers fetch their dictionary options from the server on first tap and cache them. Confirm
 * validates the form, builds a SubareaDetailResponse from the shown texts plus the stored type
 * codes, and on success returns RESULT_OK and finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.ProjectDetailResponse;
import com.solravio.jtg.bgt.entity.SubareaDetailResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DormitoryEditActivity extends BaseActivity {

    /**
     * project_id extra; sent as projectJid on create and used to fetch the project address.
     */
    private String projectId;
    /**
     * dormId extra; empty means create mode and non-empty means edit mode, and every branch in
     * this class keys off that test.
     */
    private String dormId;
    private EditText nameEdit;
    private TextView floorNumView;
    private OptionsPickerView<String> floorPicker;
    /**
     * Floor count loaded in edit mode, used as the minimum that onFloorSelected allows; it stays 0
     * in create mode.
     */
    private int floorNum;
    private EditText roomNumEdit;
    private EditText bedNumEdit;
    private EditText familyNumEdit;
    private TextView positionView;
    private TextView propertiesView;
    private EditText addressEdit;
    private ShapeTextView cancelButton;
    private ShapeTextView confirmButton;
    private OptionsPickerView<DictTypeResponse.DataBean> positionPicker;
    private OptionsPickerView<DictTypeResponse.DataBean> propertiesPicker;

    /**
     * Cached dictionary options. An empty list means not loaded yet, which makes the click handler
     * fetch them instead of opening the picker.
     */
    private List<DictTypeResponse.DataBean> positionOptions = new ArrayList<>();
    private List<DictTypeResponse.DataBean> propertiesOptions = new ArrayList<>();
    /**
     * The *Type fields hold the server codes sent on submit, and the *Label fields hold the chosen
     * label used to preselect the picker row; the labels are set only by the selection callbacks.
     */
    private String propertiesType;
    private String propertiesLabel;
    private String positionLabel;
    private String positionType;

    /**
     * Builds the create request from the form. Blank count fields use the fallbacks passed to
     * parseIntOrDefault (floors 1, rooms 1, beds 4, families 0), so an empty bed field sends 4.
     */
    private void submitCreate() {
        showLoading();
        SubareaDetailResponse param = new SubareaDetailResponse();
        param.setSubareaName(StringUtils.getText(nameEdit));
        param.setFloorLevelNum(ParseUtils.parseIntOrDefault(StringUtils.getText(floorNumView), 1));
        param.setLevelDormNum(ParseUtils.parseIntOrDefault(StringUtils.getText(roomNumEdit), 1));
        param.setDormBedNum(ParseUtils.parseIntOrDefault(StringUtils.getText(bedNumEdit), 4));
        param.setLevelFamilyNum(ParseUtils.parseIntOrDefault(StringUtils.getText(familyNumEdit), 0));
        param.setPositionType(positionType);
        // The shown label text is sent alongside the code stored in positionType.
        param.setPositionTypeStr(StringUtils.getText(positionView));
        param.setPropertiesType(propertiesType);
        param.setPropertiesTypeStr(StringUtils.getText(propertiesView));
        param.setAddress(StringUtils.getText(addressEdit));
        param.setProjectJid(projectId);
        param.setType(1);

        // The disposable is registered through addDisposable2, and the loading indicator is
        // dismissed in onComplete.
        ApiRequests.saveSubareaDetail(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A null response leaves the screen open with no message; a nonzero code also
                // keeps it open and shows the server's message.
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 0) {
                        DormitoryEditActivity.this.showToast("添加成功");
                        // RESULT_OK lets the caller refresh its list, as DormitoryManageActivity
                        // does in onActivityResult.
                        DormitoryEditActivity.this.setResult(RESULT_OK);
                        DormitoryEditActivity.this.finish();
                    } else {
                        DormitoryEditActivity.this.showToast(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
               DormitoryEditActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                DormitoryEditActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Sends the same payload as submitCreate, but to saveSubarea and keyed by dormId instead of
     * projectId.
     */
    private void submitUpdate() {
        showLoading();
        SubareaDetailResponse param = new SubareaDetailResponse();
        param.setSubareaName(StringUtils.getText(nameEdit));
        param.setFloorLevelNum(ParseUtils.parseIntOrDefault(StringUtils.getText(floorNumView), 1));
        param.setLevelDormNum(ParseUtils.parseIntOrDefault(StringUtils.getText(roomNumEdit), 1));
        param.setDormBedNum(ParseUtils.parseIntOrDefault(StringUtils.getText(bedNumEdit), 4));
        param.setLevelFamilyNum(ParseUtils.parseIntOrDefault(StringUtils.getText(familyNumEdit), 0));
        param.setPositionType(positionType);
        param.setPositionTypeStr(StringUtils.getText(positionView));
        param.setPropertiesType(propertiesType);
        param.setPropertiesTypeStr(StringUtils.getText(propertiesView));
        param.setAddress(StringUtils.getText(addressEdit));
        // id selects the record to update; projectJid is not set on this path.
        param.setId(dormId);
        param.setType(1);

        ApiRequests.saveSubarea(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 0) {
                        DormitoryEditActivity.this.showToast("修改成功");
                        DormitoryEditActivity.this.setResult(RESULT_OK);
                        DormitoryEditActivity.this.finish();
                    } else {
                        DormitoryEditActivity.this.showToast(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DormitoryEditActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                DormitoryEditActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Fetches the properties_type dictionary and replaces the cache. It then preselects the row
     * whose label matches propertiesLabel and opens the picker; an empty result only shows a
     * toast.
     */
    private void loadPropertiesOptions() {
        showLoading();
        ApiRequests.getDictType("properties_type").compose(RxSchedulers.applySchedulers()).subscribe(new Observer<DictTypeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(DictTypeResponse dictTypeResponse) {
                List<DictTypeResponse.DataBean> data = dictTypeResponse.getData();
                if (ListUtil.isNotEmpty(data)) {
                    propertiesOptions.clear();
                    propertiesOptions.addAll(data);
                    // Linear scan where the first matching label wins; with no match, for example
                    // before any pick, the selection is left unchanged.
                    for (int i = 0; i < propertiesOptions.size(); i++) {
                        if (TextUtils.equals(propertiesLabel, propertiesOptions.get(i).getLabel())) {
                            propertiesPicker.setSelectOptions(i);
                            break;
                        }
                    }
                    propertiesPicker.setPicker(propertiesOptions);
                    propertiesPicker.show();
                } else {
                    DormitoryEditActivity.this.showToast("无可选项");
                }
            }

            @Override
            public void onError(Throwable e) {
                DormitoryEditActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                DormitoryEditActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Same flow as loadPropertiesOptions, for the position_type dictionary and positionPicker.
     */
    private void loadPositionOptions() {
        showLoading();
        ApiRequests.getDictType("position_type").compose(RxSchedulers.applySchedulers()).subscribe(new Observer<DictTypeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(DictTypeResponse dictTypeResponse) {
                List<DictTypeResponse.DataBean> data = dictTypeResponse.getData();
                if (ListUtil.isNotEmpty(data)) {
                    positionOptions.clear();
                    positionOptions.addAll(data);
                    for (int i = 0; i < positionOptions.size(); i++) {
                        if (TextUtils.equals(positionLabel, positionOptions.get(i).getLabel())) {
                            positionPicker.setSelectOptions(i);
                            break;
                        }
                    }
                    positionPicker.setPicker(positionOptions);
                    positionPicker.show();
                } else {
                    DormitoryEditActivity.this.showToast("无可选项");
                }
            }

            @Override
            public void onError(Throwable e) {
                DormitoryEditActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                DormitoryEditActivity.this.dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dormitory_edit;
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(projectId) && TextUtils.isEmpty(dormId)) {
            // In edit mode loadDormDetail fills addressEdit, so this request runs only in create
            // mode.
            loadProjectAddress();
        }
        // Edit mode locks the room, bed and family counts, then fills the form from the server.
        if (!TextUtils.isEmpty(dormId)) {
            roomNumEdit.setEnabled(false);
            bedNumEdit.setEnabled(false);
            familyNumEdit.setEnabled(false);
            loadDormDetail();
        }
    }

    /**
     * Runs without the loading indicator. When the call fails or returns a nonzero code, the
     * address field keeps whatever it holds.
     */
    private void loadProjectAddress() {
        ApiRequests.getProjectDetail(projectId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<ProjectDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(ProjectDetailResponse projectDetailResponse) {
                if (projectDetailResponse != null && projectDetailResponse.getCode() == 0 && projectDetailResponse.getData() != null) {
                    addressEdit.setText(projectDetailResponse.getData().getAddress());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fills every form field from the stored building. It also records floorNum and both type
     * codes, so an unchanged form resubmits the same values.
     */
    private void loadDormDetail() {
        showLoading();
        ApiRequests.getSubareaDetail(dormId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<SubareaDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DormitoryEditActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<SubareaDetailResponse> response) {
                SubareaDetailResponse dormDetail = response.getData();
                if (dormDetail != null) {
                    nameEdit.setText(dormDetail.getSubareaName());
                    // This value becomes the lower bound checked in onFloorSelected.
                    floorNum = dormDetail.getFloorLevelNum();
                    floorNumView.setText(String.valueOf(floorNum));
                    roomNumEdit.setText(String.valueOf(dormDetail.getLevelDormNum()));
                    bedNumEdit.setText(String.valueOf(dormDetail.getDormBedNum()));
                    familyNumEdit.setText(String.valueOf(dormDetail.getLevelFamilyNum()));
                    // Restoring the codes here lets submitUpdate send them even if the user never
                    // reopens the pickers.
                    positionType = dormDetail.getPositionType();
                    positionView.setText(dormDetail.getPositionTypeStr());
                    propertiesType = dormDetail.getPropertiesType();
                    propertiesView.setText(dormDetail.getPropertiesTypeStr());
                    addressEdit.setText(dormDetail.getAddress());
                }
            }

            @Override
            public void onError(Throwable e) {
                DormitoryEditActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                DormitoryEditActivity.this.dismissLoading();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        nameEdit = (EditText) findViewById(R.id.et_name);
        floorNumView = (TextView) findViewById(R.id.floor_num);
        roomNumEdit = (EditText) findViewById(R.id.room_num);
        bedNumEdit = (EditText) findViewById(R.id.bed_num);
        familyNumEdit = (EditText) findViewById(R.id.family_num);
        positionView = (TextView) findViewById(R.id.tv_position);
        propertiesView = (TextView) findViewById(R.id.tv_nature);
        addressEdit = (EditText) findViewById(R.id.et_address);
        cancelButton = (ShapeTextView) findViewById(R.id.cancel_action);
        confirmButton = (ShapeTextView) findViewById(R.id.confirm_action);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        // The extras are read here, so initData, initFloorPicker and the submit paths all depend
        // on initViews having run.
        projectId = getIntent().getStringExtra("project_id");
        dormId = getIntent().getStringExtra("dormId");
        // Create mode prefills 4 beds and 0 families, the same values used as parse fallbacks on
        // submit.
        if (TextUtils.isEmpty(dormId)) {
            ((TextView) findViewById(R.id.title)).setText("创建宿舍楼");
            bedNumEdit.setText("4");
            familyNumEdit.setText("0");
        } else {
            ((TextView) findViewById(R.id.title)).setText("修改宿舍楼");
        }

        cancelButton.setOnClickListener(this::onCancelClicked);
        // Floors come from a fixed resource list built in initFloorPicker, so this tap opens the
        // picker without a fetch.
        floorNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                floorPicker.show();
            }
        });
        confirmButton.setOnClickListener(this::onConfirmClicked);
        positionView.setOnClickListener(this::onPositionClicked);
        propertiesView.setOnClickListener(this::onPropertiesClicked);
        // initFloorPicker checks dormId, so it must run after the extras are read above.
        initFloorPicker();
        initPositionPicker();
        initPropertiesPicker();
    }

    private void initPropertiesPicker() {
        // The callback receives only wheel indexes; onPropertiesSelected maps them into
        // propertiesOptions.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, this::onPropertiesSelected);
        propertiesPicker = DialogStyles.applyDialogButtons(mContext, builder).build();
    }

    private void initPositionPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, this::onPositionSelected);
        positionPicker = DialogStyles.applyDialogButtons(mContext, builder).build();
    }

    private void initFloorPicker() {
        // The dorm_level array is cloned, and the lambda below captures that same copy, so a wheel
        // index maps back into the list the picker shows.
        String[] floors = getResources().getStringArray(R.array.dorm_level).clone();
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> onFloorSelected(floors, options1, options2, options3, v));
        floorPicker = DialogStyles.applyDialogButtons(mContext, builder).build();
        floorPicker.setPicker(Arrays.asList(floors));
        // In create mode the first entry is preselected, and returnData fires the selection
        // callback at once, so floorNumView starts filled with that entry.
        if (TextUtils.isEmpty(dormId)) {
            floorPicker.setSelectOptions(0);
            floorPicker.returnData();
        }
    }

    /**
     * Maps the wheel index to its label. In edit mode a value below the stored floorNum is
     * refused: with 5 stored, picking 3 shows a toast and keeps the old text. A label that does
     * not parse counts as 0, so it is also refused in edit mode.
     */
    private void onFloorSelected(String[] floors, int options1, int options2, int options3, View v) {
        String floor = floors[options1];
        if (!TextUtils.isEmpty(dormId) && ParseUtils.parseIntOrDefault(floor, 0) < floorNum) {
            showToast("宿舍楼层数不可减少");
            return;
        }
        floorNumView.setText(floor);
    }

    /**
     * options1 indexes propertiesOptions, which must still be the list last passed to setPicker.
     */
    private void onPropertiesSelected(int options1, int options2, int options3, View v) {
        propertiesType = propertiesOptions.get(options1).getValue();
        propertiesLabel = propertiesOptions.get(options1).getLabel();
        propertiesView.setText(propertiesLabel);
    }

    private void onPositionSelected(int options1, int options2, int options3, View v) {
        positionType = positionOptions.get(options1).getValue();
        positionLabel = positionOptions.get(options1).getLabel();
        positionView.setText(positionLabel);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Validation runs first; dormId then decides between create and update.
     */
    private void onConfirmClicked(View view) {
        hideKeyboard();
        if (!validateInput()) {
            return;
        }
        if (TextUtils.isEmpty(dormId)) {
            submitCreate();
        } else {
            submitUpdate();
        }
    }

    /**
     * Uses the cached list when it has entries and preselects the last chosen label. Otherwise it
     * fetches the list, and loadPositionOptions opens the picker when data arrives.
     */
    private void onPositionClicked(View v) {
        hideKeyboard();
        if (ListUtil.isNotEmpty(positionOptions)) {
            for (int i = 0; i < positionOptions.size(); i++) {
                if (TextUtils.equals(positionLabel, positionOptions.get(i).getLabel())) {
                    positionPicker.setSelectOptions(i);
                    break;
                }
            }
            positionPicker.show();
        } else {
            loadPositionOptions();
        }

    }

    /**
     * Same cache-or-fetch logic as onPositionClicked, for the properties picker.
     */
    private void onPropertiesClicked(View v) {
        hideKeyboard();
        if (ListUtil.isNotEmpty(propertiesOptions)) {
            for (int i = 0; i < propertiesOptions.size(); i++) {
                if (TextUtils.equals(propertiesLabel, propertiesOptions.get(i).getLabel())) {
                    propertiesPicker.setSelectOptions(i);
                    break;
                }
            }
            propertiesPicker.show();
        } else {
            loadPropertiesOptions();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first blank one, so only one toast
     * appears. Only emptiness is tested; the bed and family fields are not checked here and fall
     * back to 4 and 0 on submit.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(StringUtils.getText(nameEdit))) {
            showToast(String.format("请输入宿舍楼名称"));
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(floorNumView))) {
            showToast(String.format("请选择宿舍楼层数"));
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(roomNumEdit))) {
            showToast(String.format("请输入每间房间人数"));
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(positionView))) {
            showToast(String.format("请选择宿舍位置"));
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(propertiesView))) {
            showToast(String.format("请选择宿舍性质"));
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(addressEdit))) {
            showToast(String.format("请输入宿舍楼详细地址"));
            return false;
        }

        return true;
    }

    /**
     * Create mode: no dormId extra is put, so the screen opens empty for a new building.
     */
    public static void start(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, DormitoryEditActivity.class);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode: dormId makes the screen load that building, and the result returns to the
     * fragment rather than its activity.
     */
    public static void startFromFragment(Fragment fragment, String projectId, String dormId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DormitoryEditActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("dormId", dormId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
