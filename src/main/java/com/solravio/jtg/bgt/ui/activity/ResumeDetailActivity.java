/*
 * Loads one worker's resume named by the "dataId" extra, fills the views, and lets the user
 * collect or uncollect it, call the worker, or call a report line. initData sets resumeJid,
 * hasCollected and phone from the response. setCollect and the phone click rely on those fields,
 * and setCollect returns early until a load has set resumeJid. A successful collect toggle and the
 * back path both set RESULT_OK, which lets a caller started through startForResult refresh.
 * onViewClicked routes clicks on four view ids.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.GenderType;
import com.solravio.calendar.constant.WorkerRole;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.ResumeDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import cn.calririo.BaseDialog;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResumeDetailActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.more_action)
  ImageView mMoreAction;
  @BindView(R.id.head_img)
  CircleImageView mHeadImg;
  @BindView(R.id.name)
  TextView mName;
  @BindView(R.id.sex)
  TextView mSex;
  @BindView(R.id.age)
  TextView mAge;
  @BindView(R.id.address)
  TextView mAddress;
  @BindView(R.id.work_type)
  TextView mWorkType;
  @BindView(R.id.role)
  TextView mRole;
  @BindView(R.id.phone)
  TextView mPhone;
  @BindView(R.id.brief)
  TextView mBrief;
  @BindView(R.id.action)
  Button mAction;
  @BindView(R.id.team_num)
  TextView mTeamNum;

  /**
   * Worker phone from the last successful load; null until then.
   */
  private String phone;
  /**
   * Server id of the loaded resume; setCollect sends it and returns at once while it is null or
   * empty.
   */
  private String resumeJid;
  /**
   * Current collected state. It drives the button's colour and text and changes only after the
   * server confirms a toggle.
   */
  private boolean hasCollected;

  /**
   * Only this starter passes the RESULT_OK set here back to a caller. Both starters use the same
   * "dataId" key that initData reads.
   */
  public static void startForResult(Activity context, String dataId, int requestCode) {
    Intent intent = new Intent(context, ResumeDetailActivity.class);
    intent.putExtra("dataId", dataId);
    context.startActivityForResult(intent, requestCode);
  }

  public static void start(Context context, String dataId) {
    Intent intent = new Intent(context, ResumeDetailActivity.class);
    intent.putExtra("dataId", dataId);
    context.startActivity(intent);
  }

  private void setCollect(boolean collect) {
    if (TextUtils.isEmpty(resumeJid)) return;
    showLoading();
    ApiRequests.changeStatus(resumeJid, collect)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BooleanResponse>() {
          @Override
          public void onNext(BooleanResponse response) {
            if (response != null && response.getCode() == 0) {
              if (response.isData()) {
                // collect is the effectively final parameter of setCollect, captured by this
                // observer.
                String specifiedText = collect ? "收藏成功" : "取消收藏成功";
                showToast(specifiedText);
                // State changes only when code is 0 and data is true; a false result leaves the
                // button unchanged and shows no message.
                hasCollected = collect;
                updateCollectButton();
                // ResumeCollectionActivity reloads its list when it sees this result.
                setResult(RESULT_OK);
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

  /**
   * Static because dismissing the dialog needs no activity state.
   */
  private static void onCancelClick(BaseDialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * This phone parameter is the report number passed from the more_action dialog and hides the
   * worker phone field.
   */
  private void onCallClick(String phone, BaseDialog dialog, View view) {
    dialog.dismiss();
    PhoneUtils.dial(this, phone);
  }

  private void updateCollectButton() {
    // For example, hasCollected true gives the F66D61 background and the cancel-collect text;
    // false gives the theme colour and the collect text.
    mAction.setBackgroundResource(hasCollected ? R.color.F66D61 : R.color.theme_color);
    mAction.setText(hasCollected ? "取消收藏" : "收藏");
  }

  @Override
  protected void initData() {
    showLoading();
    // The extra is passed on as is, even when it is null.
    ApiRequests.getResumeDetail(getIntent().getStringExtra("dataId"))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<ResumeDetailResponse>() {
          @Override
          public void onNext(ResumeDetailResponse response) {
            if (response != null) {
              if (response.getCode() == 0) {
                ResumeDetailResponse.DataBean data = response.getData();
                if (data != null) {
                  resumeJid = data.getJid();
                  hasCollected = data.isHasCollect();
                  String headImgUrl = data.getHeadImgUrl();
                  if (!TextUtils.isEmpty(headImgUrl)) {
                    // An empty URL skips loading and leaves the view with whatever it already
                    // shows.
                    ImageLoader.loadOssImage(activity, headImgUrl, R.mipmap.mrtx, mHeadImg);
                  }
                  mName.setText(data.getWorkerName());
                  String workerSex = data.getWorkerGender();
                  String tempSex = null;
                  // Gender arrives as the string form of a GenderType code. An unknown or null value
                  // leaves tempSex null, which the TextView shows as empty text.
                  if (String.valueOf(GenderType.MAN.getType()).equals(workerSex)) {
                    tempSex = GenderType.MAN.getValue();
                  } else if (String.valueOf(GenderType.WOMAN.getType()).equals(workerSex)) {
                    tempSex = GenderType.WOMAN.getValue();
                  }
                  mSex.setText(tempSex);
                  // The birth month is parsed with the pattern yyyy-MM; only a positive age is
                  // written, so otherwise mAge keeps its earlier text.
                  int age = DateUtil.calculateAgeWithFormat(data.getBirthMonth(), "yyyy-MM");
                  if (age > 0) {
                    mAge.setText(age + "岁");
                  }
                  mAddress.setText(data.getResumeAreaCodeStr());
                  mWorkType.setText(data.getWorkerJob());
                  String rawRole = data.getWorkerRole();
                  int teamNumber = data.getWorkerNumber();
                  String role = null;
                  // An empty role leaves role null, so mRole shows nothing and mTeamNum keeps its
                  // visibility. Any non-empty code that matches none of the three codes is shown
                  // as a normal worker and hides the team count.
                  if (!TextUtils.isEmpty(rawRole)) {
                    if (rawRole.equals(String.valueOf(WorkerRole.GROUP_LEADER.getType()))) {
                      role = WorkerRole.GROUP_LEADER.getValue();
                      mTeamNum.setVisibility(View.VISIBLE);
                    } else if (rawRole.equals(String.valueOf(WorkerRole.LABOUR.getType()))) {
                      role = WorkerRole.LABOUR.getValue();
                      mTeamNum.setVisibility(View.VISIBLE);
                    } else if (rawRole.equals(String.valueOf(WorkerRole.MANAGER.getType()))) {
                      role = WorkerRole.MANAGER.getValue();
                      mTeamNum.setVisibility(View.VISIBLE);
                    } else {
                      role = WorkerRole.NORMAL_WORKER.getValue();
                      mTeamNum.setVisibility(View.GONE);
                    }
                  }
                  mRole.setText(role);
                  // Set in every case, but it appears only when the role branch made mTeamNum
                  // visible.
                  mTeamNum.setText("团队人数：" + teamNumber + "人");
                  phone = data.getWorkerPhone();
                  mPhone.setText(data.getWorkerPhone());
                  mBrief.setText(data.getBrief());
                  // Syncs the button with the collected state from the server.
                  updateCollectButton();
                }
              } else {
                // A nonzero code shows the server's message and leaves every view unfilled.
                showToast(response.getMsg());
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
  protected void initViews() {
    super.initViews();
    mTitle.setText("工人简历");
    mMoreAction.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_resume_detail;
  }

  @OnClick({R.id.back, R.id.more_action, R.id.phone, R.id.action})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.more_action:
        // The report number comes from string resources; the dialog's confirm button dials it and
        // its cancel button only dismisses.
        String tel = getString(R.string.jtg_tel);
        new DoubleButtonDialogs.DoubleButtonBuilder(this)
                .setTitle("举报")
                .setContentText(String.format("举报电话：%s", tel))
                .setCancelText("取消")
                .setOnClickListener(R.id.tv_cancel, (dialog, view1) -> onCancelClick(dialog, view1))
                .setEnsureText("拨打")
                .setOnClickListener(R.id.tv_ensure, (dialog, view1) -> onCallClick(tel, dialog, view1))
                .show();
        break;
      case R.id.phone:
        // Dials the worker phone stored by initData.
        PhoneUtils.dial(activity, phone);
        break;
      case R.id.action:
        // Asks for the opposite of the current state. Since hasCollected changes only on server
        // success, a failed request leaves it and the button as they were.
        setCollect(!hasCollected);
        break;
      default:
        break;
    }
  }
}
