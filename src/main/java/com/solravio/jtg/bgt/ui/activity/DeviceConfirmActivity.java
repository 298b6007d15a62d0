/*
 * Shows a project's purchased devices for arrival confirmation, with the list held in a
 * DeviceConfirmListFragment built from the intent extras. The integer status extra, defaulting to
 * 2, picks the mode. When it is 1, the select-all toggle and confirm button are shown and the
 * arrival_time view is hidden; any other value gives the opposite. Confirming reads the checked
 * ids from the fragment and asks for a second confirmation, then posts the ids and returns
 * RESULT_OK on success. The select-all flag lives here and is pushed to the fragment, while
 * setAllChecked only redraws the icon.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceAffirmResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DeviceConfirmListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfirmActivity extends BaseActivity {
  private static final String TAG = "DeviceConfirmActivity";

  /**
   * Created in initViews. The confirm and select-all handlers read and drive its checked state.
   */
  private DeviceConfirmListFragment listFragment;

  private ProjectTextView projectView;
  private ImageView allCheckView;
  private ShapeTextView confirmView;

  /**
   * Used both to start this screen and to recognise a child result in onActivityResult.
   */
  public static final int REQUEST_CODE_CONFIRM = 1;

  /**
   * Local toggle state: it starts false and only onAllCheckClicked flips it.
   */
  private boolean allChecked = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_device_confirm;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    super.initViews();
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    TextView titleView = (TextView) findViewById(R.id.title);
    titleView.setText("确认到货");
    projectView = (ProjectTextView) findViewById(R.id.project);
    projectView.setText(getIntent().getStringExtra("projectName"));
    allCheckView = (ImageView) findViewById(R.id.all_check);
    allCheckView.setOnClickListener(view -> {
      onAllCheckClicked(view);
    });
    allCheckView.setVisibility(getIntent().getIntExtra("status", 2) == 1 ? View.VISIBLE : View.GONE);
    findViewById(R.id.arrival_time).setVisibility(getIntent().getIntExtra("status", 2) == 1 ? View.GONE : View.VISIBLE);
    confirmView = (ShapeTextView) findViewById(R.id.confirm);
    confirmView.setVisibility(getIntent().getIntExtra("status", 2) == 1 ? View.VISIBLE : View.GONE);
    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The ids are captured at click time, so rows checked while the dialog is open are not
        // sent.
        List<String> checkList = listFragment.getCheckedIds();
        if (checkList.isEmpty()) {
          showToast("请选择到货设备");
        } else {
          new DoubleButtonDialogs.DoubleButtonBuilder(DeviceConfirmActivity.this)
                  .setTitle("提示")
                  .setContentText("请核对当前设备是否到货，确认后不可以更改。")
                  .setCancelText("取消")
                  .setOnClickListener(R.id.tv_cancel, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                      dialog.dismiss();
                    }
                  })
                  .setEnsureText("确定")
                  .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                      // The dialog closes before the request starts, and the request then shows
                      // its own loading indicator.
                      dialog.dismiss();
                      confirmArrival(checkList);
                    }
                  })
                  .show();
        }
      }
    });
    // From Android 13 the typed overload is used, and older releases use the untyped one. Without
    // a data extra, the fragment receives null.
    List<PurchaseDeviceAffirmResponse.DeviceVosBean> devices = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      devices = getIntent().getParcelableArrayListExtra("data", PurchaseDeviceAffirmResponse.DeviceVosBean.class);
    } else {
      devices = getIntent().getParcelableArrayListExtra("data");
    }
    listFragment = DeviceConfirmListFragment.newInstance(getIntent().getStringExtra("dataId"), getIntent().getIntExtra("status", 2), devices);
    replaceFragment(R.id.fragment_container, listFragment);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK child result under REQUEST_CODE_CONFIRM passes RESULT_OK up and closes this
    // screen as well.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CONFIRM) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  /**
   * Flips the stored flag, then sets the icon and the fragment's rows to the same value; for
   * example, the first tap sets both to checked.
   */
  private void onAllCheckClicked(View view) {
    allChecked = !allChecked;
    setAllChecked(allChecked);
    listFragment.setAllChecked(allChecked);
  }

  /**
   * Only redraws the icon from the argument and leaves allChecked untouched, so the next tap still
   * flips the stored flag.
   */
  public void setAllChecked(boolean allChecked) {
    allCheckView.setImageResource(allChecked ? R.mipmap.checked : R.mipmap.unchecked);
  }

  private void confirmArrival(List<String> checkedIds) {
    showLoading();
    ApiRequests.confirmPurchaseArrivals(checkedIds)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BaseResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onNext(BaseResponse r) {
                // Success and failure both toast the server message; only code 0 closes the screen
                // with RESULT_OK.
                if (r.getCode() == 0) {
                  showToast(r.getMsg());
                  setResult(RESULT_OK);
                  finish();
                } else {
                  showToast(r.getMsg());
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
   * The list is copied into an ArrayList because the extra requires that type. A null list adds no
   * data extra.
   */
  public static void start(Activity activity, String projectJid, String projectName, String dataId, int status, List<PurchaseDeviceAffirmResponse.DeviceVosBean> deviceVos) {
    Intent intent = new Intent(activity, DeviceConfirmActivity.class);
    intent.putExtra("projectId", projectJid);
    intent.putExtra("projectName", projectName);
    intent.putExtra("dataId", dataId);
    intent.putExtra("status", status);
    if (deviceVos != null) {
      intent.putParcelableArrayListExtra("data", new ArrayList<>(deviceVos));
    }
    activity.startActivityForResult(intent, REQUEST_CODE_CONFIRM);
  }
}
