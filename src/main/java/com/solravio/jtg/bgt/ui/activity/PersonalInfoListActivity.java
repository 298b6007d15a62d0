/*
 * Shows a list of personal-data categories; tapping one opens PersonalInfoActivity with that
 * item's stored value and its stated purpose. initData starts loadUserInfo, whose successful
 * response fills userInfo. onViewClicked reads that field, so a tap that arrives before a
 * successful response, or after a failed one, only shows a message. The back row skips that check
 * and closes the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonalInfoListActivity extends BaseActivity {
  @BindView(R.id.title)
  TextView mTitle;

  /**
   * Stays null until a response reports success; every tap other than back depends on it.
   */
  private UserInfoResponse.DataBean userInfo;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_personal_info_list;
  }

  @Override
  protected void initData() {
    loadUserInfo();
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("个人信息收集清单");
  }

  @OnClick({
          R.id.back, R.id.tv_avatar, R.id.tv_company_name, R.id.tv_gender,
          R.id.tv_job_title, R.id.tv_name, R.id.tv_phone,
  })
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.back) {
      finish();
    } else {
      if (null == userInfo) {
        showText("未获取到个人信息");
        return;
      }

      // The heading wraps the tapped row's own label, so a row labelled "Phone" yields
      // "[Phone]收集情况". Every id in the click list except back must therefore be a TextView for
      // this cast.
      String title = String.format("[%s]收集情况", StringUtils.getText((TextView) view));
      switch (id) {
        case R.id.tv_avatar: {
          // photo ends as the avatar, or as an empty string when there is no avatar. For example,
          // avatar "a.png" with no social image sends "a.png", and with neither set it sends "".
          String photo = "";
          if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            photo = userInfo.getAvatar();
          }
          // Prefer the social image, fall back to the avatar
          String socialImage = photo;
          if (!TextUtils.isEmpty(userInfo.getSocialImage())) {
            socialImage = userInfo.getSocialImage();
          }
          PersonalInfoActivity.start(this, title, 1, socialImage, "用于完成太公管工注册及使用社交功能");
          break;
        }
        case R.id.tv_company_name:
          PersonalInfoActivity.start(this, title, 0, userInfo.getCompanyName(), "用户自行完善设置");
          break;
        case R.id.tv_gender:
          PersonalInfoActivity.start(this, title, 0, GenderType.getValueByType(userInfo.getSex()), "用户自行完善设置");
          break;
        case R.id.tv_job_title:
          PersonalInfoActivity.start(this, title, 0, userInfo.getPost(), "用户自行完善设置");
          break;
        case R.id.tv_name:
          PersonalInfoActivity.start(this, title, 0, userInfo.getName(), "用于完成太公管工注册及使用社交功能");
          break;
        case R.id.tv_phone:
          // The detail screen receives only the form returned by StringUtils.maskPhone, not the
          // stored number.
          PersonalInfoActivity.start(this, title, 0, StringUtils.maskPhone(userInfo.getPhone()), "用于完成太公管工注册");
          break;
      }
    }
  }

  /**
   * Shows the loading indicator and requests the user profile, keeping the data only when the
   * response reports success; the indicator is dismissed in onComplete.
   */
  private void loadUserInfo() {
    showLoading();
    ApiRequests.getUserInfo()
            .subscribeOn(Schedulers.io())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<UserInfoResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable2(d);
              }

              @Override
              public void onNext(UserInfoResponse t) {
                // A response that is not successful leaves userInfo unchanged, so after a failed
                // first load it stays null.
                if(t.isSuccess()) {
                  userInfo = t.getData();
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
   * Opens the screen with no extras; all its data comes from the profile request.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PersonalInfoListActivity.class);
    context.startActivity(intent);
  }
}
