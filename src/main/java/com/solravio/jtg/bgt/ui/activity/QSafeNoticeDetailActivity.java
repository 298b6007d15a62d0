/*
 * Shows one inspection notice. It loads a web page for the notice id passed as the "dataId" extra
 * and fetches the notice detail, whose status decides whether the sign button is shown and what it
 * does. Once a page from the base URL's origin finishes loading, a stored token is pushed into it
 * through JavaScript. The handled clicks lead to signing (face comparison or handwritten
 * signature), print-template selection that opens a share screen, and a confirmed cancel-merge
 * request. Each network subscription is registered through addDisposable2. An event with code 12,
 * or an OK result for REQUEST_CODE, reloads the screen through restartActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.NoticeDetailResponse;
import com.solravio.jtg.bgt.entity.NoticeTemplateResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs.DoubleButtonBuilder;
import com.solravio.jtg.bgt.ui.dialog.ValueDialogs.ValueDialogBuilder;
import com.solravio.jtg.bgt.ui.popup.NoticeTemplatePopup;
import com.solravio.jtg.bgt.ui.widget.BrowserView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查通知书
 */
public class QSafeNoticeDetailActivity extends BaseActivity {

  /**
   * Kept to 23 characters, the Log tag length limit on older Android versions.
   */
  private static final String TAG = "QSafeNoticeDetailActivi";

  /**
   * Its scheme, host and port decide which pages receive the token. Because it ends in '#', any
   * path appended after it lands in the URL fragment.
   */
  private static final String H5_BASE_URL = "http://h5.example/#";

  /**
   * onActivityResult restarts the screen only for this code combined with RESULT_OK.
   */
  public static final int REQUEST_CODE = 0x01;

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.subtitle)
  TextView mSubTitle;

  @BindView(R.id.browser_progress)
  ProgressBar mBrowserProgress;

  @BindView(R.id.web_view)
  BrowserView mBrowserView;

  @BindView(R.id.sign)
  ShapeButton mSign;

  /**
   * Stays 0 until loadNoticeDetail delivers a status. The sign button acts only on 1 or 2, so taps
   * before that do nothing.
   */
  private int noticeStatus;

  /**
   * Drives the progress bar and token injection from page load events.
   */
  private class PageStateClient extends BrowserView.BrowserViewClient {
    public PageStateClient(Context context) {
      super(context);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
      Log.d(TAG, "onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
      // Only pages matching the base URL's origin get the token from getValue("token3"); pages
      // from any other origin get nothing.
      if (isNoticePage(url)) {
        String token = (String) getValue("token3", "");
        mBrowserView.evaluateJavascript("javascript:setToken('" + token + "')", null);
      }
      mBrowserProgress.setVisibility(View.GONE);
      // Hides the progress bar and calls hideHint on every finished page, matching or not.
      hideHint();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      mBrowserProgress.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Compares origin only. The page built in initData keeps the base scheme, host and port, so it
   * matches. A page that writes an explicit port where the base has none fails, because
   * Uri.getPort returns -1 for a missing port. A null url returns false.
   */
  private static boolean isNoticePage(String url) {
    if (url == null) {
      return false;
    }
    Uri page = Uri.parse(url);
    Uri base = Uri.parse(H5_BASE_URL);
    return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
        && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
        && base.getPort() == page.getPort();
  }

  /**
   * Forwards WebView load progress (0 to 100) to the progress bar.
   */
  private class ProgressChromeClient extends BrowserView.BrowserChromeClient {
    private ProgressChromeClient(BrowserView browserView) {
      super(browserView);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      mBrowserProgress.setProgress(newProgress);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_q_safe_notice_detail;
  }

  @Override
  protected void initData() {
    // The result is the base URL, then "/notification/", then dataId. A missing extra is formatted
    // as the text "null".
    mBrowserView.loadUrl(String.format("%s/notification/%s", H5_BASE_URL, getIntent().getStringExtra("dataId")));
    // The detail request runs alongside the page load; its answer only configures mSign.
    loadNoticeDetail();
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Paired with the unregister in onDestroy, so onEventReceived is only called while the
    // activity exists.
    EventBusHelper.register(this);
    mTitle.setText("通知书详情");
    mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
    mSubTitle.setText("取消合并");
    mSubTitle.setVisibility(View.VISIBLE);
    mBrowserView.setBrowserViewClient(new PageStateClient(QSafeNoticeDetailActivity.this));
    mBrowserView.setBrowserChromeClient(new ProgressChromeClient(mBrowserView));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both conditions must hold. A cancelled result or any other request code leaves the screen as
    // it is.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE) {
        restartActivity();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusHelper.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventReceived(Event event) {
    if (event == null) {
      return;
    }

    // Only event code 12 triggers a reload; all other events are ignored.
    if (event.getEventCode() == 12) {
      restartActivity();
    }
  }

  @OnClick({R.id.back, R.id.sign, R.id.print, R.id.subtitle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.print:
        showTemplatePicker();
        break;
      case R.id.sign:
        // 1：项目部签字，2：检查人签字
        if (noticeStatus == 1 || noticeStatus == 2) {
          String authType = (String) getValue("auth_type", "");
          // An authenticated user goes through face comparison, which carries the intent built
          // below. Everyone else goes to the signature screen, which needs a non-empty stored
          // name.
          if (CertificationStatus.AUTHENTICATED.getKey().equals(authType)) {
            String userUid = (String) getValue("user_uid", "");
            // Built here but not launched. It holds the button text and project/notice extras that
            // FaceCompareActivity is given to pass on.
            Intent result = new Intent();
            result.putExtra("sign_title", mSign.getText().toString());
            result.putExtra("projectId", getIntent().getStringExtra("projectId"));
            result.putExtra("projectName", getIntent().getStringExtra("projectName"));
            result.putExtra("dataId", getIntent().getStringExtra("dataId"));
            FaceCompareActivity.startWithPermission(activity, userUid, "notice", result);
          } else {
            String name = (String) getValue("name", "");
            if (!TextUtils.isEmpty(name)) {
              SignatureActivity.start(activity, getIntent().getStringExtra("projectId"),
                  getIntent().getStringExtra("projectName"), name, mSign.getText().toString(),
                  getIntent().getStringExtra("dataId"), 3, 1);
            } else {
              showMessage("姓名为空");
            }
          }
        }
        break;
      case R.id.subtitle: {
        // Cancel only closes the dialog; confirm closes it and then sends the cancel-merge
        // request.
        new DoubleButtonBuilder(this).setTitle("取消合并").setContentText("确定要将该通知书取消合并吗？")
            .setCancelText("取消").setButtonClick(R.id.tv_cancel, (dialog, v) -> dismissDialog(dialog, v))
            .setEnsureText("确认").setButtonClick(R.id.tv_ensure, (dialog, v) -> onCancelMergeConfirmed(dialog, v))
            .show();
      }
      break;
    }
  }

  private void onCancelMergeConfirmed(BaseDialog dialog, View v) {
    // The dialog is dismissed before the request starts, so the loading indicator is not covered
    // by it.
    dialog.dismiss();
    cancelMerge();
  }

  /**
   * Static because it only closes the dialog; it is shared by every cancel button on this screen.
   */
  private static void dismissDialog(BaseDialog dialog, View v) {
    dialog.dismiss();
  }

  private void restartActivity() {
    // Sets RESULT_OK first so the caller is told of the change. It then finishes and relaunches
    // with the same intent and extras. The zero transitions keep the reload from animating.
    setResult(RESULT_OK);
    finish();
    startActivity(getIntent());
    overridePendingTransition(0, 0);
  }

  /**
   * 基于fragment启动
   */
  public static void start(Fragment fragment, String dataId, String projectId,
                           String projectName, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), QSafeNoticeDetailActivity.class);
    intent.putExtra("dataId", dataId);
    intent.putExtra("projectId", projectId);
    intent.putExtra("projectName", projectName);
    // Uses the fragment's startActivityForResult, so results set here, such as the one from
    // restartActivity or cancelMerge, go to that fragment's onActivityResult.
    fragment.startActivityForResult(intent, requestCode);
  }

  private void cancelMerge() {
    showLoading();
    ApiRequests.deleteSecurityBillNotice(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onNext(BaseResponse baseResponse) {
            // Code 0 means success. The notice no longer exists as merged, so the screen finishes
            // with RESULT_OK. Any other code shows the server's message and leaves the screen
            // open.
            if (baseResponse.getCode() == 0) {
              showMessage("操作成功");
              setResult(RESULT_OK);
              finish();
            } else {
              QSafeNoticeDetailActivity.this.showMessage(baseResponse.getMsg());
            }
          }

          @Override
          public void onComplete() {
            // Loading is dismissed only in onComplete; onError just calls showError.
            dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            showError(e);
          }

          @Override
          public void onSubscribe(Disposable d) {
            QSafeNoticeDetailActivity.this.addDisposable2(d);
          }
        });
  }

  /**
   * 加载检查通知书详情
   */
  private void loadNoticeDetail() {
    ApiRequests.getNoticeDetail(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<NoticeDetailResponse>>() {
          @Override
          public void onSubscribe(Disposable d) {
            QSafeNoticeDetailActivity.this.addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse<NoticeDetailResponse> baseResponse) {
            // Needs both a 0 code and non-null data. Otherwise the sign button is hidden and
            // disabled, and the server message is shown.
            if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
              NoticeDetailResponse response = baseResponse.getData();
              noticeStatus = response.getStatus();
              // Status 1 labels the button for project signing and 2 for inspector signing. In
              // each case it is enabled by the matching sign flag passed through
              // ParseUtils.nullToFalse.
              if (noticeStatus == 1) {
                mSign.setText("项目部签字确认");
                mSign.setVisibility(View.VISIBLE);
                mSign.setEnabled(ParseUtils.nullToFalse(response.getProjectSign()));
              } else if (noticeStatus == 2) {
                mSign.setText("检查人签字确认");
                mSign.setVisibility(View.VISIBLE);
                mSign.setEnabled(ParseUtils.nullToFalse(response.getInspectSign()));
              } else {
                mSign.setVisibility(View.GONE);
                mSign.setEnabled(false);
              }
            } else {
              mSign.setVisibility(View.GONE);
              mSign.setEnabled(false);
              QSafeNoticeDetailActivity.this.showMessage(baseResponse.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            showError(e);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 加载打印模板
   */
  private void showTemplatePicker() {
    showLoading();
    ApiRequests.listNoticeTemplates(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<List<NoticeTemplateResponse>>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse<List<NoticeTemplateResponse>> baseResponse) {
            List<NoticeTemplateResponse> data = baseResponse.getData();

            // An empty or null template list shows a message, and no dialog opens.
            if (!ListUtil.isNotEmpty(data)) {
              showMessage("暂无可选模板");
            } else {
              ValueDialogBuilder valueDialogBuilder = new ValueDialogBuilder(activity);
              // The value row opens the template popup, cancel closes the dialog, and confirm
              // reads the value row's tag.
              valueDialogBuilder.setButtonClick(R.id.value, (dialog, v) -> {
                showTemplateList(data, valueDialogBuilder, dialog, v);
              }).setButtonClick(R.id.cancel, (dialog, v) -> dismissDialog(dialog, v))
                  .setButtonClick(R.id.confirm, (dialog, v) -> confirmTemplate(valueDialogBuilder, dialog, v))
                  .show();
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

  private void showTemplateList(List<NoticeTemplateResponse> data, ValueDialogBuilder valueDialogBuilder,
                                BaseDialog dialog, View v) {
    // The popup receives the same list used in onTemplateSelected, so a clicked position indexes
    // directly into data.
    NoticeTemplatePopup.Builder builder = new NoticeTemplatePopup.Builder(activity);
    builder.setData(data).setOnItemClickListener((adapter, view, position) -> {
      onTemplateSelected(valueDialogBuilder, data, builder, adapter, view, position);
    }).showAt(valueDialogBuilder.getValueView());
  }

  private static void onTemplateSelected(ValueDialogBuilder valueDialogBuilder,
                                         List<NoticeTemplateResponse> data,
                                         NoticeTemplatePopup.Builder builder, BaseQuickAdapter adapter,
                                         View view, int position) {
    NoticeTemplateResponse response = data.get(position);
    // The template name becomes the visible text and its contractTemplateJid the tag, which
    // confirmTemplate reads later.
    valueDialogBuilder.getValueView().setText(response.getTemplateName());
    String contractTemplateJid = response.getContractTemplateJid();
    valueDialogBuilder.getValueView().setTag(contractTemplateJid);
    builder.dismiss();
  }

  private void confirmTemplate(ValueDialogBuilder valueDialogBuilder, BaseDialog dialog, View v) {
    // The dialog closes before the tag is checked. If no template was picked, the tag is not a
    // String and nothing else happens.
    dialog.dismiss();
    Object tag = valueDialogBuilder.getValueView().getTag();
    if (tag instanceof String) {
      String templateJid = (String) tag;
      // A picked template with an empty jid shows a message instead of opening the share screen.
      if (TextUtils.isEmpty(templateJid)) {
        showMessage("模板id为空");
      } else {
        QSafeNoticeShareActivity.start(activity, getIntent().getStringExtra("dataId"),
            templateJid);
      }
    }
  }
}
