/*
 * Shows and edits one work team of a project. initViews reads the project and team ids from the
 * intent that start builds, mounts the member-list fragment and attaches change watchers, and
 * initData fills the form from the team detail request. Pickers, dialogs and child activities
 * change the work type, unit, contract, attendance times, manage flag and settlement method, and
 * each change calls updateSaveState(true) to swap the more-actions icon for the save button.
 * saveTeam validates the form, packs it into a TeamBean and hands it to submitTeam, while the
 * popup menu lets the user exit the whole team; both report back to the caller with RESULT_OK.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.SettlementMethod;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.WorkTeamDetailResponse;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AttendTimeIntervalDialog;
import com.solravio.jtg.bgt.ui.dialog.CheckDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamMemberFragment;
import com.solravio.jtg.bgt.ui.structure.HasText;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkTeamDetailActivity extends BaseActivity {

  private static final String TAG = WorkTeamDetailActivity.class.getSimpleName();
  /**
   * Request codes that onActivityResult uses to tell apart results from the add-worker,
   * unit-detail and contract-choice screens.
   */
  private static final int REQUEST_ADD_WORKER = 100;
  private static final int REQUEST_SELECT_COMPANY = 1;
  private static final int REQUEST_SELECT_CONTRACT = 2;
  @BindView(R.id.tv_project_name)
  ProjectTextView mTvProjectName;
  @BindView(R.id.tv_create_time)
  TextView mTvCreateTime;
  @BindView(R.id.subtitle)
  TextView mSubTitle;
  @BindView(R.id.tv_check_time)
  TextView mTvCheckTime;
  @BindView(R.id.tv_company_name)
  TextView mTvCompanyName;
  @BindView(R.id.tv_count)
  TextView mTvCount;
  @BindView(R.id.tv_leader_name)
  TextView mTvLeaderName;
  @BindView(R.id.et_team_name)
  EditText mEtTeamName;
  @BindView(R.id.tv_work_type)
  TextView mTvWorkType;
  @BindView(R.id.et_ext_msg)
  EditText mEtExtMsg;
  @BindView(R.id.ll_add_member)
  LinearLayout mLlAddMember;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.more_action)
  ImageView mMoreAction;
  @BindView(R.id.contract_name)
  TextView mContractName;
  @BindView(R.id.clear)
  ImageView mClear;
  @BindView(R.id.tv_modify_check_time)
  TextView mTvModifyCheckTime;
  @BindView(R.id.tv_manage)
  TextView mTvManage;
  /**
   * Attendance start and end times, held as "HH:mm" for display and for the time dialog; saveTeam
   * appends ":00" before sending them.
   */
  private String inTime;
  private String outTime;
  private String teamId;
  private WorkTeamMemberFragment workerFragment;
  /**
   * Member count from the detail response, passed on to the worker search screen.
   */
  private int workerCount;
  /**
   * Stays null until loadWorkTypes succeeds; the work-type click handler uses it to choose between
   * showing the existing picker and loading the list.
   */
  private List<DictTypeResponse.DataBean> workTypes;
  private OptionsPickerView workTypePicker;
  /**
   * Dictionary value of the chosen work type, not its display text; it is matched against each
   * item's getValue() to preselect the picker.
   */
  private String workerType;
  /**
   * Server values that the name and remark watchers compare against, so the save button only
   * appears once the text differs from what was loaded.
   */
  private String originalTeamName = "";
  private String originalRemark = "";
  /**
   * Unit identifiers; saveTeam refuses to save without corpJid, and the check-time dialog cannot
   * be opened until it is set.
   */
  private String corpJid;
  private String corpCode;
  private String projectId;
  private String projectName;
  /**
   * Rebuilt empty each time the unit dialog opens and appended page by page, so a clicked position
   * in the dialog indexes straight into this list.
   */
  private List<UnitResponse.DataBean.RecordsBean> companies;
  private String contractId;
  /**
   * 1 when the time dialog's next-day option is on, 0 otherwise; onTimeConfirmed writes it and
   * saveTeam sends it unchanged.
   */
  private int hasNextDay = 0;
  @BindView(R.id.et_price)
  EditText etPrice;
  @BindView(R.id.tv_settle)
  TextView tvSettle;

  private List<String> manageOptions;
  private OptionsPickerView<String> manageOptionsPicker;

  /**
   * Price as loaded from the server; the price watcher compares against it, treating null as "".
   */
  private String price;
  /**
   * Type code of the settlement method, defaulting to 1 until initData or the settle picker sets
   * it.
   */
  private int settleWay = 1;
  /**
   * Built on the first tap of the settlement row by initSettleWayPicker and reused after that.
   */
  private OptionsPickerView<ContractStateBean> settleWayPicker;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_work_team_detail;
  }

  /**
   * 初始化布局入口
   */
  @Override
  protected void initViews() {
    super.initViews();
    // These extra keys must match the ones start writes.
    projectId = getIntent().getStringExtra("project_id");
    projectName = getIntent().getStringExtra("project_name");
    teamId = getIntent().getStringExtra("teamId");
    mTvProjectName.setText(projectName);
    mTitle.setText("班组详情");
    mSubTitle.setText("保存");
    mSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
    // When the team is already joined to a third party, the unit row is disabled and gets no
    // trailing arrow icon, so the unit cannot be changed from here.
    boolean isThirdPart = getIntent().getBooleanExtra("alreadyJointThird", false);
    findViewById(R.id.ll_company_name).setEnabled(!isThirdPart);
    if (!isThirdPart) {
      DrawableHelper.setCompoundDrawable(mTvCompanyName, ContextCompat.getDrawable(this, R.mipmap.b001_yjt_normal), 2);
    }
    // Starts in the unchanged state: the more-actions icon is visible and the save button hidden.
    updateSaveState(false);
    workerFragment = WorkTeamMemberFragment.newInstance(projectName, projectId, teamId);
    replaceFragment(R.id.fragment_container, workerFragment);
    // The manage picker must exist before the detail response arrives, because initData calls
    // setSelectOptions on it.
    initManageOptions();
    addTextWatchers();
  }

  /**
   * Shows exactly one of the two title-bar actions: with enable true the save button replaces the
   * more-actions icon, with false the reverse.
   */
  public void updateSaveState(boolean enable) {
    mMoreAction.setVisibility(enable ? View.GONE : View.VISIBLE);
    mSubTitle.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  @Override
  public void initData() {
    showLoading();
    ApiRequests.getWorkTeamDetail(teamId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<WorkTeamDetailResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(WorkTeamDetailResponse response) {
            // Only a code of 0 with non-null data fills the form; any other response leaves the
            // fields as they were.
            if (response != null && response.getCode() == 0) {
              WorkTeamDetailResponse.DataBean data = response.getData();
              if (data != null) {
                // The baseline values are assigned before setText, so the watchers fired by
                // setText see equal text and do not turn on the save button.
                originalRemark = data.getRemark();
                originalTeamName = data.getTeamName();
                mEtTeamName.setText(data.getTeamName());
                mTvCreateTime.setText(data.getCreateDate());
                workerType = data.getTeamWorkerType();
                String workType = data.getTeamWorkerTypeStr();
                if (!TextUtils.isEmpty(workType)) {
                  mTvWorkType.setText(workType);
                }
                mTvCompanyName.setText(data.getCorpName());
                corpJid = data.getCorpJid();
                corpCode = data.getCorpCode();
                mEtExtMsg.setText(data.getRemark());
                // The server sends "HH:mm:ss"; for example "08:30:00" becomes "08:30" here and
                // goes back out as "08:30:00" in saveTeam.
                inTime = DateUtil.reformatDate(data.getInTime(), "HH:mm:ss", "HH:mm");
                outTime = DateUtil.reformatDate(data.getOutTime(), "HH:mm:ss", "HH:mm");
                mTvCheckTime.setText(inTime + "-" + outTime);
                mTvLeaderName.setText(data.getTeamLeaderName());
                workerCount = data.getWorkerNumber();
                mTvCount.setText(data.getWorkerNumber() + "人");
                hasNextDay = data.getHasNextDay();
                mContractName.setText(data.getContractTemplateName());
                contractId = data.getContractTemplateId();
                // A team that has already exited cannot take new members, and hiding the
                // more-actions icon keeps the exit action from being offered again.
                mLlAddMember.setVisibility(data.isHasExit() ? View.GONE : View.VISIBLE);
                if (data.isHasExit()) {
                  mMoreAction.setVisibility(View.GONE);
                }
                // Maps the flag to a picker index: 0 selects "否" at index 0, and any other value
                // selects "是" at index 1, matching the list order set in initManageOptions.
                int idx = 0;
                if (data.getHasManage() != 0) {
                  idx = 1;
                }
                manageOptionsPicker.setSelectOptions(idx);
                mTvManage.setText(manageOptions.get(idx));
                // As with the other baselines, price is set before the price field is filled so
                // the watcher stays quiet for the loaded value.
                price = data.getPrice();
                SettlementMethod method = SettlementMethod.getMethodEnum(data.getSettleWay());
                settleWay = method.getType();
                tvSettle.setText(method.getName());
                etPrice.setText(data.getPrice());
              }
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
   * Fetches the work-type dictionary, builds a picker from it, preselects the team's current type
   * and shows it; it runs only while workTypes is empty, and later taps reuse the picker built
   * here.
   */
  public void loadWorkTypes() {
    ApiRequests.getDictType("gb_occupy_type")
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<DictTypeResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(DictTypeResponse dictTypeResponse) {
            if (dictTypeResponse != null && dictTypeResponse.getCode() == 0) {
              if (dictTypeResponse.getData() != null) {
                // A fresh list is built on every successful load; an empty result leaves workTypes
                // empty, so the next tap loads again.
                workTypes = new ArrayList<>();
                workTypes.addAll(dictTypeResponse.getData());
                // Selecting an entry stores its dictionary value in workerType and its display
                // text in the label, then marks the form changed.
                workTypePicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
                  DictTypeResponse.DataBean dataBean = workTypes.get(options1);
                  mTvWorkType.setText(dataBean.getPickerViewText());
                  workerType = dataBean.getValue();
                  updateSaveState(true);
                })
                    .setTitleText("工种选择")
                    .setContentTextSize(20)
                    .isDialog(true)
                    .setDividerColor(ContextCompat.getColor(WorkTeamDetailActivity.this.activity, R.color.window_background))
                    .setCancelColor(ContextCompat.getColor(WorkTeamDetailActivity.this.activity, R.color.FF6666))
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                    .build();
                workTypePicker.setPicker(workTypes);
                // Finds the index whose value equals the current workerType so the wheel opens on
                // it; if nothing matches, the picker keeps its default position.
                for (int i = 0; i < workTypes.size(); i++) {
                  DictTypeResponse.DataBean dataBean = workTypes.get(i);
                  if (dataBean.getValue().equals(workerType)) {
                    workTypePicker.setSelectOptions(i);
                    break;
                  }
                }
                workTypePicker.show();
              }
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
   * Each watcher enables saving once its field differs from the loaded value; none of them
   * disables it again, so typing back the original text keeps the save button visible.
   */
  private void addTextWatchers() {
    mEtTeamName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!s.toString().equals(originalTeamName)) {
          updateSaveState(true);
        }
      }
    });
    mEtExtMsg.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The loaded remark may be null, so it is compared as "" to keep an empty field from
        // counting as a change.
        if (!s.toString().equals(originalRemark == null ? "" : originalRemark)) {
          updateSaveState(true);
        }
      }
    });
    etPrice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!s.toString().equals(price == null ? "" : price)) {
          updateSaveState(true);
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are acted on; a cancelled child screen changes nothing.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_ADD_WORKER) {
        // Refreshes the member list and marks this screen's own result OK so the caller knows the
        // team changed even if the user then just goes back.
        workerFragment.refresh();
        setResult(RESULT_OK);
      } else if (requestCode == REQUEST_SELECT_COMPANY) {
        // Coming back from the unit-detail screen reopens the unit chooser so its list is loaded
        // again.
        showCompanyPicker();
      } else if (requestCode == REQUEST_SELECT_CONTRACT) {
        if (data != null) {
          contractId = data.getStringExtra("contractId");
          mContractName.setText(data.getStringExtra("contractName"));
          // The clear icon is shown only when a contract id came back.
          mClear.setVisibility(TextUtils.isEmpty(contractId) ? View.GONE : View.VISIBLE);
          updateSaveState(true);
        }
      }
    }
  }

  @OnClick({R.id.back, R.id.subtitle, R.id.ll_company_name,
      R.id.tv_search, R.id.tv_add_member, R.id.tv_work_type,
      R.id.more_action, R.id.contract_name, R.id.choose_contract,
      R.id.clear, R.id.tv_modify_check_time, R.id.ll_manage, R.id.ll_settle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back: {
        finish();
        break;
      }
      case R.id.subtitle: {
        saveTeam();
        break;
      }
      case R.id.ll_manage: {
        manageOptionsPicker.show();
        break;
      }
      case R.id.ll_settle: {
        // The settlement picker is built and shown on the first tap; later taps only show it.
        if (settleWayPicker == null) {
          initSettleWayPicker();
        } else {
          settleWayPicker.show();
        }
        break;
      }
      case R.id.ll_company_name: {
        showCompanyPicker();
        break;
      }
      case R.id.contract_name:
      case R.id.choose_contract: {
        ChooseContractActivity.start(activity, contractId, projectId, REQUEST_SELECT_CONTRACT);
        break;
      }
      case R.id.tv_add_member: {
        //添加工人
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(mEtTeamName.getText().toString())) {
          showToast("班组id或班组名称为空");
          return;
        }
        TeamAddWorkerActivity.startForResult(activity, projectName, projectId, teamId,
            mEtTeamName.getText().toString(), REQUEST_ADD_WORKER);
        break;
      }
      case R.id.tv_work_type: {
        // A loaded list means workTypePicker was built by loadWorkTypes, so it can be shown
        // directly.
        if (ListUtil.isNotEmpty(workTypes)) {
          workTypePicker.show();
          break;
        }
        loadWorkTypes();
        break;
      }
      case R.id.more_action: {
        showMorePopup();
        break;
      }
      case R.id.tv_search: {
        TeamWorkerSearchActivity.start(activity, projectName, projectId, teamId, workerCount);
        return;
      }
      case R.id.clear: {
        // Clearing the contract removes its id as well, so saveTeam sends a null template id and
        // skips the contract confirmation dialog.
        mContractName.setText(null);
        mClear.setVisibility(View.GONE);
        contractId = null;
        updateSaveState(true);
        break;
      }
      case R.id.tv_modify_check_time: {
        // Changing attendance times requires a bound unit.
        if (TextUtils.isEmpty(corpJid)) {
          showToast("请先绑定参建单位");
          return;
        }
        showModifyCheckTimeDialog();
        break;
      }
    }
  }

  /**
   * Opens the time dialog seeded with the current times and next-day flag; the result comes back
   * through onTimeConfirmed.
   */
  private void showModifyCheckTimeDialog() {
    new AttendTimeIntervalDialog.Builder(this)
        .setTitle(null)
        .setDesc("修改班组考勤时间后仅用于本班组所有工人考勤，第二天即可生效！")
        .setWorkTime(inTime)
        .setQuitTime(outTime)
        .setNextDay(hasNextDay == 1)
        .setConfirmListener(this::onTimeConfirmed)
        .show();
  }

  /**
   * Replaces the held times and flag with the dialog's values, redraws the label as "in-out", for
   * example "08:00-17:30", and marks the form changed.
   */
  private void onTimeConfirmed(String inTime, String outTime, boolean haveNextDay) {
    Log.d(TAG, "timeConfirm() called with: inTime = [" + inTime + "], outTime = [" + outTime + "], haveNextDay = [" + haveNextDay + "]");
    this.inTime = inTime;
    this.outTime = outTime;
    hasNextDay = haveNextDay ? 1 : 0;
    mTvCheckTime.setText(this.inTime + "-" + WorkTeamDetailActivity.this.outTime);
    updateSaveState(true);
  }

  /**
   * Opens a paged single-choice dialog of the project's units at 80 percent of the screen width,
   * for example 864 pixels on a 1080-pixel screen. Each page request goes to loadCompanies, an
   * item click to onCompanySelected, and the create view to openCompanyDetail; notifyPageRequest
   * asks for the first page right after the dialog is shown.
   */
  private void showCompanyPicker() {
    companies = new ArrayList<>();
    SingleChoiceDialog.SingleChoiceBuilder builder = new SingleChoiceDialog.SingleChoiceBuilder(this)
        .setGravity(Gravity.CENTER)
        .setTitle("请选择参建单位")
        .setEmptyText("您还没有参建单位信息！")
        .setWidth((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) * 0.8));
    builder.setPageListener((pageNo, pageSize) -> loadCompanies(builder, pageNo, pageSize));
    builder.setItemClickListener((b, adapter, view, position) -> onCompanySelected(b, adapter, view, position));
    builder.getCreateView().setOnClickListener(view -> openCompanyDetail(builder, view));
    builder.show();
    builder.notifyPageRequest();
  }

  /**
   * Loads one page of the project's units, adds its records both to companies and to the list
   * given to the dialog, and reports a load error when the response code is not 0. The loading
   * indicator is only shown for the first page, so later pages load without blocking the screen.
   */
  private void loadCompanies(SingleChoiceDialog.SingleChoiceBuilder builder, int pageNo, int pageSize) {
    if (pageNo == builder.getFirstPage()) {
      showLoading();
    }
    ApiRequests.listUnits(projectId, pageNo, pageSize)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<UnitResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(UnitResponse response) {
            if (response != null && response.getCode() == 0) {
              UnitResponse.DataBean data = response.getData();
              // A successful but empty page still calls onDataLoaded, with an empty list, so the
              // dialog can end its loading state.
              List<HasText> addressList = new ArrayList<>();
              if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                companies.addAll(data.getRecords());
                addressList.addAll(data.getRecords());
              }
              builder.onDataLoaded(addressList);
            } else {
              builder.onLoadError(new Exception("参建单位加载失败"));
            }
          }

          @Override
          public void onError(Throwable e) {
            builder.onLoadError(e);
            dismissLoading();
          }

          @Override
          public void onComplete() {
            dismissLoading();
          }
        });
  }

  /**
   * Uses the clicked position as an index into companies, which lines up because both lists are
   * filled in the same order, then stores the unit's ids, marks the form changed and closes the
   * dialog.
   */
  private void onCompanySelected(SingleChoiceDialog.SingleChoiceBuilder b, BaseQuickAdapter adapter, View view, int position) {
    mTvCompanyName.setText(companies.get(position).getCorpName());
    mTvCompanyName.setTextColor(getResources().getColor(R.color.FF3333));
    corpJid = companies.get(position).getCorpJid();
    corpCode = companies.get(position).getCorpCode();
    updateSaveState(true);
    b.dismiss();
  }

  /**
   * Closes the chooser and opens the unit-detail screen with no unit id.
   */
  private void openCompanyDetail(SingleChoiceDialog.SingleChoiceBuilder builder, View view) {
    // The result is handled in the REQUEST_SELECT_COMPANY branch of onActivityResult.
    UnitDetailActivity.start(activity, projectId, null, REQUEST_SELECT_COMPANY);
    builder.dismiss();
  }

  /**
   * Shows the more-actions menu under the icon, shifted 100 pixels left, with a transparent
   * background so that touches outside it close it; its only wired entry is the exit item.
   */
  private void showMorePopup() {
    PopupWindow popupWindow = new PopupWindow(activity);
    View view = LayoutInflater.from(this).inflate(R.layout.layout_work_team_pop_windows, null);
    popupWindow.setContentView(view);
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setAnimationStyle(R.style.pop_add);
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.showAsDropDown(mMoreAction, -100, 0);
    popupWindow.setOnDismissListener(WorkTeamDetailActivity::onPopupDismiss);
    TextView tvExit = view.findViewById(R.id.tv_exit);
    tvExit.setOnClickListener(v -> showExitDialog(popupWindow, v));
  }


  private static void onPopupDismiss() {
  }

  /**
   * Asks the user to confirm exiting the team; confirming hands on to confirmExit, cancelling just
   * closes the dialog.
   */
  private void showExitDialog(PopupWindow popupWindow, View v) {
    CheckDialog checkDialog = new CheckDialog(activity);
    checkDialog.setContent("退场是指该班组所有人员已经完工且需要退场，点击“确定”以后，班组的所有人员将无法在此项目考勤点考勤打卡，确定要退场吗？");
    checkDialog.setConfirmText("确定退场");
    checkDialog.setConfirmTextColor(R.color.F66D61);
    checkDialog.setOnConfirmListener(dialog -> confirmExit(popupWindow, checkDialog, dialog));
    checkDialog.setCancelText("取消");
    checkDialog.setCancelListener(dialog -> cancelExit(checkDialog, dialog));
    checkDialog.show();
  }

  /**
   * Closes the popup, sends the exit request and closes the confirmation dialog; the screen itself
   * finishes only when the request succeeds.
   */
  private void confirmExit(PopupWindow popupWindow, CheckDialog checkDialog, CheckDialog dialog) {
    popupWindow.dismiss();
    requestExit();
    checkDialog.dismiss();
  }

  private static void cancelExit(CheckDialog checkDialog, CheckDialog dialog) {
    checkDialog.dismiss();
  }

  /**
   * Launches this screen for a result with the extras that initViews reads; the caller receives
   * RESULT_OK after a save, an exit or an added worker.
   */
  public static void start(Activity activity, String projectId, String projectName, String teamId,
      boolean alreadyJointThird, int requestCode) {
    Intent intent = new Intent(activity, WorkTeamDetailActivity.class);
    intent.putExtra("project_id", projectId);
    intent.putExtra("project_name", projectName);
    intent.putExtra("teamId", teamId);
    intent.putExtra("alreadyJointThird", alreadyJointThird);
    activity.startActivityForResult(intent, requestCode);
  }

  private void requestExit() {
    showLoading();
    ApiRequests.exitTeam(teamId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse baseResponse) {
            // On success the caller is told with RESULT_OK and the screen closes; any other code
            // leaves the screen open without a message.
            if (baseResponse.getCode() == 0) {
              setResult(Activity.RESULT_OK);
              finish();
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
   * Checks the form in a fixed order and stops at the first problem with a toast: name present and
   * at most 10 characters, work type chosen, unit bound, remark at most 10 characters, both times
   * set and manage flag chosen. A name of 11 characters is rejected, while 10 passes; length
   * counts Java chars.
   */
  public void saveTeam() {
    String teamName = mEtTeamName.getText().toString();
    if (TextUtils.isEmpty(teamName)) {
      showToast("请填写班组名称");
      return;
    }
    if (teamName.length() > 10) {
      showToast("班组名称不能超过10个字");
      return;
    }
    if (TextUtils.isEmpty(workerType)) {
      showToast("请选择班组工种类型");
      return;
    }
    if (TextUtils.isEmpty(corpJid)) {
      showToast("请绑定参建单位");
      return;
    }
    String remark = mEtExtMsg.getText().toString();
    if (remark.length() > 10) {
      showToast("备注不能超过10个字");
      return;
    }
    if (TextUtils.isEmpty(inTime) || TextUtils.isEmpty(outTime)) {
      showToast("请选中考勤时段");
      return;
    }

    if (TextUtils.isEmpty(StringUtils.getText(mTvManage))) {
      showToast("请选择是否是管理班组");
      return;
    }

    TeamBean teamBean = new TeamBean();
    teamBean.setTeamName(teamName);
    teamBean.setTeamWorkerType(workerType);
    teamBean.setTeamWorkerTypeStr(mTvWorkType.getText().toString());
    teamBean.setCorpJid(corpJid);
    teamBean.setCorpName(mTvCompanyName.getText().toString());
    teamBean.setRemark(remark);
    teamBean.setTeamJid(teamId);
    teamBean.setProjectJid(projectId);
    teamBean.setCorpCode(corpCode);
    // Restores the server's "HH:mm:ss" format, for example "17:30" becomes "17:30:00".
    teamBean.setInTime(inTime + ":00");
    teamBean.setOutTime(outTime + ":00");
    teamBean.setHasNextDay(hasNextDay);
    teamBean.setContractTemplateId(contractId);
    // Only the text "否" maps to 0; any other text, which after the check above can only be "是",
    // maps to 1.
    teamBean.setHasManage(TextUtils.equals(StringUtils.getText(mTvManage),"否")?0:1);
    teamBean.setSettleWay(settleWay);
    // Looks up the same price field that etPrice is bound to and sends its current text.
    teamBean.setPrice(StringUtils.getText(findViewById(R.id.et_price)));
    // With a contract template set, saving also puts the team's workers on that contract's
    // unsigned list, so the user must confirm first; without one the team is saved at once.
    if (!TextUtils.isEmpty(contractId)) {
      final DoubleButtonDialogs.DoubleButtonBuilder dialog = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
      dialog.setContent("请核实您的参建单位和合同模板是否正确，点击“保存”按钮以后系统会自动将班组里的工人加入到该合同的未签署列表中，工人需通过太公管工APP查看合同并签字确认。");
      dialog.setLeftText("取消");
      dialog.setOnLeftClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
      dialog.setRightText("保存");
      dialog.setOnRightClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          submitTeam(teamBean, true);
        }
      });
      dialog.show();
    } else {
      submitTeam(teamBean, true);
    }
  }

  /**
   * Posts the team; success needs both a code of 0 and a true data flag. With backOnSuccess the
   * screen returns RESULT_OK and closes, otherwise the member list is refreshed, and on failure
   * the server's message is shown. Both calls in this class pass true.
   */
  public void submitTeam(TeamBean teamBean, boolean backOnSuccess) {
    showLoading();
    ApiRequests.saveTeam(teamBean)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BooleanResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BooleanResponse response) {
            if (response != null) {
              if (response.getCode() == 0 && response.isData()) {
                showToast("操作成功");
                if (backOnSuccess) {
                  setResult(RESULT_OK);
                  finish();
                } else {
                  workerFragment.refresh();
                }
                return;
              }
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
   * Builds the two-item manage picker; index 0 is "否" and index 1 is "是", the same order that
   * initData uses for selection and saveTeam uses to derive the flag.
   */
  private void initManageOptions() {
    manageOptions = new ArrayList<>(2);
    manageOptions.add("否");
    manageOptions.add("是");
    manageOptionsPicker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        mTvManage.setText(manageOptions.get(options1));
        updateSaveState(true);
      }
    })
        .setTitleText("管理班组")
        .isDialog(true))
        .build();
    manageOptionsPicker.setPicker(manageOptions);
  }

  /**
   * Builds the settlement picker from every SettlementMethod in declaration order and shows it;
   * choosing an entry stores its type code in settleWay and its name in the label. The wheel is
   * not moved to the current settleWay before it opens.
   */
  private void initSettleWayPicker() {
    List<ContractStateBean> settleWayItems = new ArrayList<>();
    for (SettlementMethod method : SettlementMethod.values()) {
      ContractStateBean bean = new ContractStateBean();
      bean.setType(method.getType());
      bean.setValue(method.getName());
      settleWayItems.add(bean);
    }
    settleWayPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        tvSettle.setText(settleWayItems.get(options1).getPickerViewText());
        settleWay = settleWayItems.get(options1).getType();
        updateSaveState(true);
      }
    })
        .setTitleText("工资结算方式")
        .setContentTextSize(20)
        .isDialog(true)
        .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
        .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
        .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
        .build();
    settleWayPicker.setPicker(settleWayItems);
    settleWayPicker.show();
  }
}
