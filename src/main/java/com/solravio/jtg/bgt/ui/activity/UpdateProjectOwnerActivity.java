/*
 * Second step of handing projects to a new account: the user enters a new phone number, requests a
 * code, then submits it with the projects chosen on the previous screen. start puts the selected
 * project list into the intent, and the submit click reads it back. Clicks are checked in a fixed
 * order (phone format, then code present, then a non-empty list) before any request is sent. On a
 * success code of 0, sending starts the countdown, and submitting posts two events and finishes
 * all activities except MainActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.OwnerProjectListResponse;
import com.solravio.jtg.bgt.entity.ProjectOwnerBean;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdateProjectOwnerActivity extends BaseActivity {

  private static final int REQUEST_CODE = 1;

  /**
   * Intent key shared by start, which writes the list, and the btn_next branch of onViewClicked,
   * which reads it.
   */
  private static final String EXTRA_SELECTED_PROJECTS = "selected_project_list";

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.et_new_phone)
  EditText mEtNewPhone;
  @BindView(R.id.send_code)
  CountdownView mSendCode;
  @BindView(R.id.et_verification_code)
  EditText mEtVerificationCode;
  @BindView(R.id.btn_next)
  TextView mBtnNext;

  /**
   * A null response does nothing; code 0 shows a fixed toast and starts the countdown on
   * mSendCode, and any other code shows the server message without starting it.
   */
  private void sendVerificationCode(String mobile) {
    showLoading();
    ApiRequests.fetchStringResult(mobile)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<String>>() {
          @Override
          public void onNext(BaseResponse<String> baseResponse) {
            if (baseResponse != null) {
              if (baseResponse.getCode() == 0) {
                showToast("验证码已发送");
                mSendCode.startCountdown();
              } else {
                showToast(baseResponse.getMsg());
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

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }
        });
  }

  public static void start(Activity activity,
                           List<OwnerProjectListResponse.DataBean> selectedProjects) {
    Intent intent = new Intent(activity, UpdateProjectOwnerActivity.class);
    // The list is cast to Serializable, so the List passed in must be a serializable
    // implementation, and each DataBean must be serializable too.
    intent.putExtra(EXTRA_SELECTED_PROJECTS, (Serializable) selectedProjects);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  /**
   * Sends the phone, the code and one OwnerBean per project; only a response with code 0 counts as
   * success.
   */
  private void submitProjects(String mobile, String code, List<ProjectOwnerBean.OwnerBean> list) {
    showLoading();
    ApiRequests.submitOwnerProjects(mobile, code, list)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
              if (baseResponse.getCode() == 0) {
                showToast("交接成功");
                // Two events are posted on success, Event(1) and then Event(9), before the
                // activity stack is trimmed.
                EventBusHelper.post(new Event(1));
                EventBusHelper.post(new Event(9));
                // Closes every activity except MainActivity, including this screen and the one
                // that launched it.
                ActivityStackManager.getInstance().finishActivitiesExcept(MainActivity.class);
              } else {
                showToast(baseResponse.getMsg());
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

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_project_owner;
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("新账号校验");
  }

  @Override
  protected void initData() {
  }

  @OnClick({R.id.back, R.id.send_code, R.id.btn_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.send_code:
        String mobile = StringUtils.getText(mEtNewPhone);
        // The empty check runs first, so an empty field shows the format toast without calling
        // isPhoneNumber.
        if (TextUtils.isEmpty(mobile) || !StringUtils.isPhoneNumber(mobile)) {
          showToast("手机号格式不正确");
        } else {
          sendVerificationCode(mobile);
        }
        break;
      case R.id.btn_next:
        // The phone is read and checked again here, so a number changed after the code was sent is
        // still checked for format.
        mobile = StringUtils.getText(mEtNewPhone);
        if (TextUtils.isEmpty(mobile) || !StringUtils.isPhoneNumber(mobile)) {
          showToast("手机号格式不正确");
        } else {
          String verificationCode = StringUtils.getText(mEtVerificationCode);
          if (TextUtils.isEmpty(verificationCode)) {
            showToast("请填写验证码");
          } else {
            // The list comes from the intent extra written by start, cast back to the same List
            // type.
            List<OwnerProjectListResponse.DataBean> selectedProjectList =
                (List<OwnerProjectListResponse.DataBean>) getIntent().getSerializableExtra(EXTRA_SELECTED_PROJECTS);
            // Any list that ListUtil does not treat as non-empty stops the submit with a toast
            // asking the user to go back and choose projects.
            if (!ListUtil.isNotEmpty(selectedProjectList)) {
              showToast("请返回选择要交接的项目");
            } else {
              // Each selected project becomes one OwnerBean with its jid as projectId and its name
              // as projectName, in the same order, so two selected projects give a two-item list.
              List<ProjectOwnerBean.OwnerBean> projects = new ArrayList<>();
              for (OwnerProjectListResponse.DataBean project : selectedProjectList) {
                ProjectOwnerBean.OwnerBean owner = new ProjectOwnerBean.OwnerBean();
                owner.projectId = project.getJid();
                owner.projectName = project.getName();
                projects.add(owner);
              }
              submitProjects(mobile, verificationCode, projects);
            }
          }
        }
        break;
      default:
        break;
    }
  }
}
