/*
 * Edits one subarea record: a dorm or canteen with name, number, address, a position and a nature
 * picked from server dictionaries. The mode comes from the launch intent. Without a project id the
 * form is validated and returned to the caller as a result. With a project id but no dorm id it
 * builds a new record. With both ids it loads the record, saves changes and offers delete. Each
 * server call shows a loading state and registers its subscription through addDisposable2. Picker
 * choices are kept in the code and label fields, which the save paths copy into the request bean.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.DormDetailResponse;
import com.solravio.jtg.bgt.entity.DormManageBean;
import com.solravio.jtg.bgt.entity.ProjectDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DormManageDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.name_title)
    TextView mNameTitle;
    @BindView(R.id.num_title)
    TextView mNumTitle;
    @BindView(R.id.address_title)
    TextView mAddressTitle;
    @BindView(R.id.position_title)
    TextView mPositionTitle;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.nature_title)
    TextView mNatureTitle;
    @BindView(R.id.tv_nature)
    TextView mTvNature;

    /**
     * Read from the launch intent in initViews; together with dormId this picks the mode, set
     * labels and which requests run.
     */
    private String projectId;
    private String dormId;
    /**
     * Passed to DormManageActivity.getTypeName to build every title and hint, and mapped to the
     * numeric subarea type when the record is sent.
     */
    private DormManageActivity.DormType type;
    /**
     * The code and its display label are stored side by side: the code goes to the server, and the
     * label matches the picker row and fills the text view.
     */
    private String positionType;
    private String positionTypeLabel;
    private String propertiesType;
    private String propertiesTypeLabel;

    /**
     * Built once in initViews and reused, so their options are only filled after a dictionary load
     * succeeds.
     */
    private OptionsPickerView<DictTypeResponse.DataBean> positionPicker;
    private OptionsPickerView<DictTypeResponse.DataBean> naturePicker;

    /**
     * Empty until the first successful dictionary load; a click on the field loads it only while
     * it is still empty, and later clicks reuse the cached rows.
     */
    private List<DictTypeResponse.DataBean> positionOptions = new ArrayList<>();
    private List<DictTypeResponse.DataBean> natureOptions = new ArrayList<>();

    /**
     * Builds a bean from the form and the picker fields with no record id, and sends it through
     * ApiRequests.deleteDormManage.
     */
    private void addDorm() {
        DormManageBean dormBean = new DormManageBean();
        dormBean.setProjectJid(projectId);
        dormBean.setSubareaName(mEtName.getText().toString());
        dormBean.setSubareaNumber(mEtNum.getText().toString());
        dormBean.setAddress(mEtAddress.getText().toString());
        dormBean.setPositionType(positionType);
        dormBean.setPositionTypeStr(positionTypeLabel);
        dormBean.setPropertiesType(propertiesType);
        dormBean.setPropertiesTypeStr(propertiesTypeLabel);
        // Dorm maps to 1 and Canteen to 2; any other value, null included, leaves the subarea type
        // unset on the bean.
        if (type == DormManageActivity.DormType.Dorm) {
            dormBean.setSubareaType(1);
        } else if (type == DormManageActivity.DormType.Canteen) {
            dormBean.setSubareaType(2);
        }

        showLoading();
        ApiRequests.deleteDormManage(dormBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the base activity can manage the subscription's lifetime.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null body is ignored with no toast, and the activity stays open.
                        if (response == null) {
                            return;
                        }
                        // Code 0 counts as success: RESULT_OK and finish let the caller refresh.
                        // Any other code shows the server message and keeps the form for another
                        // try.
                        if (response.getCode() == 0) {
                            showToast("添加成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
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
    }

    /**
     * Same bean as addDorm plus the record's jid taken from dormId, sent through saveDormManage;
     * reached only when both ids are present.
     */
    private void updateDorm() {
        showLoading();
        DormManageBean dormBean = new DormManageBean();
        dormBean.setProjectJid(projectId);
        dormBean.setSubareaName(mEtName.getText().toString());
        dormBean.setSubareaNumber(mEtNum.getText().toString());
        dormBean.setAddress(mEtAddress.getText().toString());
        dormBean.setJid(dormId);
        dormBean.setPositionType(positionType);
        dormBean.setPositionTypeStr(positionTypeLabel);
        dormBean.setPropertiesType(propertiesType);
        dormBean.setPropertiesTypeStr(propertiesTypeLabel);
        if (type == DormManageActivity.DormType.Dorm) {
            dormBean.setSubareaType(1);
        } else if (type == DormManageActivity.DormType.Canteen) {
            dormBean.setSubareaType(2);
        }
        ApiRequests.saveDormManage(dormBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            showToast("修改成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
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
    }

    /**
     * Sends only dormId; on code 0 it sets RESULT_OK and closes, like the save paths.
     */
    private void deleteDorm() {
        showLoading();
        ApiRequests.deleteSubarea(dormId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            showToast("刪除成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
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
    }

    /**
     * Fills the form from the stored record; the codes are restored with their labels, so a save
     * with no new pick sends the existing values back.
     */
    private void loadDormDetail() {
        showLoading();
        ApiRequests.getDormDetail(dormId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DormDetailResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            DormDetailResponse.DataBean data = response.getData();
                            // A success code with no data leaves the form empty and silent.
                            if (data == null) {
                                return;
                            }
                            mEtName.setText(data.getSubareaName());
                            positionType = data.getPositionType();
                            positionTypeLabel = data.getPositionTypeStr();
                            mTvPosition.setText(positionTypeLabel);
                            propertiesType = data.getPropertiesType();
                            propertiesTypeLabel = data.getPropertiesTypeStr();
                            mTvNature.setText(propertiesTypeLabel);
                            mEtNum.setText(data.getSubareaNumber());
                            // loadProjectAddress also writes this field, and both requests are in
                            // flight at the same time, so the response that arrives last decides
                            // the address shown.
                            mEtAddress.setText(data.getAddress());
                        } else {
                            showToast(response.getMsg());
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
    }

    /**
     * Fetches the properties_type dictionary, caches it in natureOptions, marks the row whose
     * label equals the current label, then opens the picker.
     */
    private void loadNatureOptions() {
        showLoading();
        ApiRequests.getDictType("properties_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        List<DictTypeResponse.DataBean> list = response.getData();
                        if (ListUtil.isNotEmpty(list)) {
                            natureOptions.clear();
                            natureOptions.addAll(list);
                            for (int i = 0; i < natureOptions.size(); i++) {
                                // The match is on the label, not the code; with no match the
                                // selection is left unchanged.
                                if (TextUtils.equals(propertiesTypeLabel, natureOptions.get(i).getLabel())) {
                                    naturePicker.setSelectOptions(i);
                                    break;
                                }
                            }
                            naturePicker.setPicker(natureOptions);
                            naturePicker.show();
                        } else {
                            // An empty or null list keeps the cache empty, so the next click on
                            // the field requests the dictionary again.
                            showToast("无可选项");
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
    }

    /**
     * Same flow as loadNatureOptions, but for the position_type dictionary and the position picker
     * and fields.
     */
    private void loadPositionOptions() {
        showLoading();
        ApiRequests.getDictType("position_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        List<DictTypeResponse.DataBean> list = response.getData();
                        if (ListUtil.isNotEmpty(list)) {
                            positionOptions.clear();
                            positionOptions.addAll(list);
                            for (int i = 0; i < positionOptions.size(); i++) {
                                if (TextUtils.equals(positionTypeLabel, positionOptions.get(i).getLabel())) {
                                    positionPicker.setSelectOptions(i);
                                    break;
                                }
                            }
                            positionPicker.setPicker(positionOptions);
                            positionPicker.show();
                        } else {
                            showToast("无可选项");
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
    }

    /**
     * Prefills the address with the project's address; a null, failed or empty response leaves the
     * field as it is.
     */
    private void loadProjectAddress() {
        showLoading();
        ApiRequests.getProjectDetail(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectDetailResponse response) {
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            mEtAddress.setText(response.getData().getAddress());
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
    }

    /**
     * The callback indexes natureOptions, so the picker is only shown after that list has rows.
     */
    private void initNaturePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, this::onNatureSelected);
        naturePicker = DialogStyles.applyDialogButtons(activity, builder).build();
    }

    private void initPositionPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, this::onPositionSelected);
        positionPicker = DialogStyles.applyDialogButtons(activity, builder).build();
    }

    /**
     * options1 is the row index in natureOptions; the extra wheel indexes and the view are not
     * used, since the picker has a single column.
     */
    private void onNatureSelected(int options1, int options2, int options3, View v) {
        propertiesType = natureOptions.get(options1).getValue();
        propertiesTypeLabel = natureOptions.get(options1).getLabel();
        mTvNature.setText(propertiesTypeLabel);
    }

    private void onPositionSelected(int options1, int options2, int options3, View v) {
        positionType = positionOptions.get(options1).getValue();
        positionTypeLabel = positionOptions.get(options1).getLabel();
        mTvPosition.setText(positionTypeLabel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dorm_manage_detail;
    }

    @Override
    protected void initData() {
        // Depends on projectId and dormId having been read in initViews, so it has to run after
        // it. With both ids present, the project address and the record detail are both requested.
        if (!TextUtils.isEmpty(projectId))
            loadProjectAddress();
        if (!TextUtils.isEmpty(dormId))
            loadDormDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The subtitle acts as the delete action and is shown only when editing an existing
        // record.
        mSubtitle.setText("删除");
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.F66D61));
        String address = getIntent().getStringExtra("address");
        projectId = getIntent().getStringExtra("project_id");
        dormId = getIntent().getStringExtra("dormId");
        type = (DormManageActivity.DormType) getIntent().getSerializableExtra("type");
        // No project id means a caller-held item: the address from the intent is shown and the
        // save button returns the form instead of calling the server.
        if (TextUtils.isEmpty(projectId)) {
            mEtAddress.setText(address);
            mBtnSave.setText("保存");
            mSubtitle.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(dormId)) {
                mBtnSave.setText("确认添加");
                mSubtitle.setVisibility(View.GONE);
            } else {
                mBtnSave.setText("保存");
                mSubtitle.setVisibility(View.VISIBLE);
            }
        }
        String typeName = DormManageActivity.getTypeName(type);
        // Each label is a fixed Chinese template around the type name; for a type name X the title
        // becomes "X管理设置" and the name hint repeats X twice.
        String title = String.format("%s管理设置", typeName);
        String mNameTitleStr = String.format("%s楼名称", typeName);
        String mPositionTitleStr = String.format("%s楼位置", typeName);
        String mTvPositionStr = String.format("请选择%s楼位置", typeName);
        String mNatureTitleStr = String.format("%s楼性质", typeName);
        String mTvNatureStr = String.format("请选择%s楼性质", typeName);
        String mNumTitleStr = String.format("%s楼编号", typeName);
        String mAddressTitleStr = String.format("%s楼详细地址", typeName);
        String mEtNameStr = String.format("请输入%s楼名称，如：男生%s楼A区", typeName, typeName);
        String mEtAddressStr = String.format("请输入%s楼详细地址", typeName);
        mTitle.setText(title);
        mNameTitle.setText(mNameTitleStr);
        mPositionTitle.setText(mPositionTitleStr);
        mTvPosition.setHint(mTvPositionStr);
        mNatureTitle.setText(mNatureTitleStr);
        mTvNature.setHint(mTvNatureStr);
        mNumTitle.setText(mNumTitleStr);
        mAddressTitle.setText(mAddressTitleStr);
        mEtName.setHint(mEtNameStr);
        mEtAddress.setHint(mEtAddressStr);
        // The pickers are created last, and they must exist before any field click or dictionary
        // load uses them.
        initPositionPicker();
        initNaturePicker();
    }

    @OnClick({R.id.back, R.id.btn_save, R.id.tv_position, R.id.tv_nature, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // haveBind comes from the isCurrent argument of start. When it is true, delete is
                // replaced by an informational dialog whose only button closes it, so no delete
                // request is made.
                if (getIntent().getBooleanExtra("haveBind", false)) {
                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                            .setEnsureTextLegacy(getString(R.string.have_known)).setGravity(Gravity.CENTER)
                            .setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8))
                            .setContentTextLegacy(getString(R.string.unbind_device));
                    builder.setEnsureClickListenerLegacy(v -> dismissDialog(builder, v));
                    builder.show();
                } else {
                    deleteDorm();
                }
                break;
            case R.id.btn_save:
                // Checks run in a fixed order (name, position, nature, number, address), and only
                // the first empty field is reported. Its toast joins the prompt with that field's
                // current title text.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入" + mNameTitle.getText().toString());
                } else if (TextUtils.isEmpty(mTvPosition.getText().toString())) {
                    showToast("请选择" + mPositionTitle.getText().toString());
                } else if (TextUtils.isEmpty(mTvNature.getText().toString())) {
                    showToast("请选择" + mNatureTitle.getText().toString());
                } else if (TextUtils.isEmpty(mEtNum.getText().toString())) {
                    showToast("请输入" + mNumTitle.getText().toString());
                } else if (TextUtils.isEmpty(mEtAddress.getText().toString())) {
                    showToast("请输入" + mAddressTitle.getText().toString());
                } else {
                    // The same mode test as initViews: no project id returns the form, no dorm id
                    // creates, and both ids update.
                    if (TextUtils.isEmpty(projectId))
                        finishWithResult();
                    else if (TextUtils.isEmpty(dormId))
                        addDorm();
                    else
                        updateDorm();
                }
                break;
            case R.id.tv_position:
                hideKeyboard();
                // When the options are cached, the current label's row is preselected and the
                // picker opens with no request; otherwise the dictionary is fetched first.
                if (ListUtil.isNotEmpty(positionOptions)) {
                    for (int i = 0; i < positionOptions.size(); i++) {
                        if (TextUtils.equals(positionTypeLabel, positionOptions.get(i).getLabel())) {
                            positionPicker.setSelectOptions(i);
                            break;
                        }
                    }
                    positionPicker.show();
                } else loadPositionOptions();
                break;
            case R.id.tv_nature:
                hideKeyboard();
                if (ListUtil.isNotEmpty(natureOptions)) {
                    for (int i = 0; i < natureOptions.size(); i++) {
                        if (TextUtils.equals(propertiesTypeLabel, natureOptions.get(i).getLabel())) {
                            naturePicker.setSelectOptions(i);
                            break;
                        }
                    }
                    naturePicker.show();
                } else loadNatureOptions();
                break;
        }
    }

    /**
     * Used as the only button handler of the bound-record dialog; it closes the dialog, and the
     * view argument is ignored.
     */
    private static void dismissDialog(SingleButtonDialogs.SingleButtonBuilder builder, View v) {
        builder.dismiss();
    }

    /**
     * Used only when there is no project id. It leaves out the project, jid and subarea type, and
     * hands the bean back under the "dorm" extra with RESULT_OK.
     */
    private void finishWithResult() {
        DormManageBean dormBean = new DormManageBean();
        dormBean.setSubareaName(mEtName.getText().toString());
        dormBean.setSubareaNumber(mEtNum.getText().toString());
        dormBean.setAddress(mEtAddress.getText().toString());
        dormBean.setPositionType(positionType);
        dormBean.setPositionTypeStr(positionTypeLabel);
        dormBean.setPropertiesType(propertiesType);
        dormBean.setPropertiesTypeStr(propertiesTypeLabel);
        Intent intent = new Intent();
        intent.putExtra("dorm", dormBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Launches for a result under the given request code. The id is stored as "dormId" and
     * isCurrent as "haveBind"; a null projectId or id selects the matching mode in initViews.
     */
    public static void start(Activity activity, String address, String projectId, String id, boolean isCurrent, DormManageActivity.DormType type, int requestCode) {
        Intent starter = new Intent(activity, DormManageDetailActivity.class);
        starter.putExtra("address", address);
        starter.putExtra("project_id", projectId);
        starter.putExtra("dormId", id);
        starter.putExtra("haveBind", isCurrent);
        starter.putExtra("type", type);
        activity.startActivityForResult(starter, requestCode);
    }
}
