/*
 * Edits one LED display line of a device. initViews reads the intent extras and prepares the
 * title, delete label, dialog and character counter. initData then fetches the line, which needs
 * the deviceUid that initViews sets, and bindLineData stores each loaded value as both the current
 * and the original state. Clicks change templateUid, dynamic and the custom text; save sends them
 * through the presenter, and delete asks for confirmation first. hasChanges compares current
 * values with the originals so that leaving can prompt, and the presenter's success callbacks set
 * RESULT_OK and finish.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.LedDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.CheckDialog;
import com.solravio.jtg.bgt.ui.structure.LedDetailContract;
import com.solravio.jtg.bgt.ui.structure.LedDetailPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LedDetailSettingActivity extends BaseActivity implements LedDetailContract.View2 {
    private static final String TAG = "LedDetailSettingActivit";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.et_diy)
    EditText mEtDiy;
    @BindView(R.id.tv_text_num)
    TextView mTvTextNum;
    @BindView(R.id.tv_dynamic)
    CheckedTextView mTvDynamic;
    @BindView(R.id.rb_project_name)
    RadioButton mRbProjectName;
    @BindView(R.id.rb_worker_num)
    RadioButton mRbWorkerNum;
    @BindView(R.id.rb_unit_name)
    RadioButton mRbUnitName;
    @BindView(R.id.rb_all_worker_num)
    RadioButton mRbAllWorkerNum;
    @BindView(R.id.rb_diy)
    RadioButton mRbDiy;
    @BindView(R.id.rb_all_worker_at_work_num)
    RadioButton mRbAllWorkerAtWorkNum;

    private LedDetailPresenter presenter;
    private String deviceUid;
    private String ledLineId;
    /**
     * The selected template code, 1 to 6 as mapped by the switches below. It stays 0 until the
     * detail response arrives or a template is clicked.
     */
    private int templateUid;
    private boolean dynamic;
    private int lineNum;
    private boolean lastLine;
    /**
     * originalDynamic, originalTemplateUid and originalContent are the loaded snapshot that
     * hasChanges compares against. originalContent stays null until bindLineData runs.
     */
    private boolean originalDynamic;
    private int originalTemplateUid;
    private String originalContent;
    /**
     * This one instance is shared by the unsaved-changes prompt and onDestroy. The delete branch
     * replaces it with a new instance.
     */
    private CheckDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_led_detail_setting;
    }

    @Override
    protected void initData() {
        // The line is identified by the lineUid extra passed to start(); it is not stored in a
        // field.
        ApiRequests.getLedDetail(deviceUid, getIntent().getStringExtra("lineUid"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<LedDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(LedDetailResponse response) {
                        // A non-zero code or a missing body leaves the screen and the original
                        // values unset, and no error is shown.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        LedDetailResponse.DataBean dataBean = response.getData();
                        if (dataBean == null) {
                            return;
                        }
                        bindLineData(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here only on completion; failures go through
                        // showError instead.
                        dismissLoading();
                    }
                });

    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new LedDetailPresenter(this);
        // When the extra is absent, num defaults to 0, and that value is formatted into the title
        // string.
        lineNum = getIntent().getIntExtra("num", 0);
        lastLine = getIntent().getBooleanExtra("isLastLine", false);
        mTitle.setText(getString(R.string.led_line_num, lineNum));
        // The subtitle doubles as the delete button; onViewClicked handles its R.id.subtitle
        // click.
        mSubtitle.setText("删除");

        deviceUid = getIntent().getStringExtra("deviceUid");
        mSubtitle.setTextColor(getResources().getColor(R.color.F66D61));
        // It is created up front because onBackPressed uses the dialog without a null check, even
        // before delete has ever been tapped.
        dialog = new CheckDialog(this);
        mEtDiy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 100; for example, typing 7 characters
                // shows "7/100".
                mTvTextNum.setText(s.length() + "/100");
            }
        });
    }

    /**
     * The loaded values overwrite both the working fields and the originals, so straight after
     * loading hasChanges reports no change.
     */
    private void bindLineData(LedDetailResponse.DataBean dataBean) {
        ledLineId = dataBean.getLedLineId();
        dynamic = dataBean.isIsDynamic();
        originalDynamic = dataBean.isIsDynamic();
        mTvDynamic.setChecked(dynamic);

        templateUid = dataBean.getTemplateUid();
        /**记录一下原有数据*/
        originalTemplateUid = dataBean.getTemplateUid();
        originalContent = dataBean.getContentStr();
        // Codes 1 to 6 each check one radio button, and any other code checks none. Only code 5
        // enables the text field and loads the saved text into it.
        switch (templateUid) {
            case 1:
                mRbProjectName.setChecked(true);
                break;
            case 2:
                mRbWorkerNum.setChecked(true);
                break;
            case 3:
                mRbUnitName.setChecked(true);
                break;
            case 4:
                mRbAllWorkerNum.setChecked(true);
                break;
            case 5:
                mRbDiy.setChecked(true);
                mEtDiy.setEnabled(true);
                String originalContent = dataBean.getContentStr();
                mEtDiy.setText(originalContent);
                // The full length puts the cursor at the end of the text and matches the watcher's
                // count. For example, "ab  " puts the cursor at 4.
                int length = mEtDiy.getText().length();
                mEtDiy.setSelection(length);
                mTvTextNum.setText(getString(R.string.max_100_work, length));
                break;
            case 6:
                mRbAllWorkerAtWorkNum.setChecked(true);
                break;
        }

        // The delete label is visible only when the response's isDel flag is true.
        mSubtitle.setVisibility(dataBean.isDel() ? View.VISIBLE : View.GONE);
    }

    /**
     * These extra keys must match the ones read in initViews and initData.
     */
    public static void start(Fragment fragment, String deviceUid, String lineUid, int num,
                             boolean lastLine, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LedDetailSettingActivity.class);
        intent.putExtra("deviceUid", deviceUid);
        intent.putExtra("lineUid", lineUid);
        intent.putExtra("num", num);
        intent.putExtra("isLastLine", lastLine);
        // The result returns to the given fragment under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.back, R.id.subtitle, R.id.rb_project_name, R.id.rb_worker_num, R.id.rb_unit_name,
            R.id.rb_all_worker_num, R.id.rb_diy, R.id.tv_dynamic, R.id.tv_save, R.id.rb_all_worker_at_work_num
    })
    public void onViewClicked(View view) {
        // Template clicks only record the code in templateUid; the radio buttons show their own
        // checked state.
        switch (view.getId()) {
            case R.id.tv_save:
                String content = mEtDiy.getText().toString();
                // The text field's content is sent whatever template is selected.
                presenter.sendLedContent(deviceUid, ledLineId, templateUid, dynamic, content);
                break;
            case R.id.rb_project_name:
                templateUid = 1;
                break;
            case R.id.rb_worker_num:
                templateUid = 2;
                break;
            case R.id.rb_unit_name:
                templateUid = 3;
                break;
            case R.id.rb_all_worker_num:
                templateUid = 4;
                break;
            case R.id.rb_diy:
                templateUid = 5;
                mEtDiy.setEnabled(true);
                break;
            case R.id.tv_dynamic:
                // The flag and the checked state of the view are toggled together, so the value
                // hasChanges compares is the one the user sees.
                dynamic = !dynamic;
                mTvDynamic.setChecked(dynamic);
                break;
            case R.id.rb_all_worker_at_work_num:
                templateUid = 6;
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.subtitle:
                dialog = new CheckDialog(this);
                // lastLine, taken from the isLastLine extra, chooses which of the two warning
                // texts is shown.
                if (lastLine) {
                    dialog.setSubTitle("确定要删除这一行吗？删除后，该行数据会清空！");
                } else {
                    dialog.setSubTitle("确定要删除这一行吗？删除后，该行后面的各行数据将整体上移");
                }
                dialog.show();
                // A fresh dialog is used here so labels and listeners left by the unsaved-changes
                // prompt do not carry over.
                dialog.setCancelListener(Dialog::dismiss);
                // Confirming only calls deleteLine; the screen closes later, through
                // showLinesDeleted.
                dialog.setEnsureListener(this::deleteLine);
                break;
        }
    }

    /**
     * The dialog argument is not used and is not dismissed here. If it is still showing when the
     * activity finishes, onDestroy dismisses it.
     */
    private void deleteLine(CheckDialog checkDialog) {
        presenter.deleteLedLines(deviceUid, ledLineId);
    }

    @Override
    public void showLedDetail() {
        showToast("设置修改成功");
        // RESULT_OK tells the fragment that called start() that the line was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLinesDeleted() {
        showToast("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed() called");
        // Both the system back key and the back view reach this method, so both are guarded by the
        // unsaved-changes check.
        if (hasChanges()) {
            // On this prompt the cancel button discards the edits and finishes, while the ensure
            // button only closes the dialog and keeps the user on the screen.
            dialog.setSubTitle("您对该行的显示内容有调整，确定不需要保存一下吗？");
            dialog.setCancelText("不保存");
            dialog.setEnsureText("再看看");
            dialog.show();
            dialog.setEnsureTextColor(R.color.FF428ADD);
            dialog.setCancelListener(this::discardChanges);
            dialog.setEnsureListener(checkDialog -> checkDialog.dismiss());
        } else {
            // With nothing changed, the activity finishes without setting a result, so the caller
            // receives Android's default RESULT_CANCELED.
            finish();
        }
    }

    private void discardChanges(CheckDialog checkDialog) {
        checkDialog.dismiss();
        finish();
    }

    /**
     * The text is compared only when the template is 5 on both sides, because differing templates
     * have already returned true. For example, loading template 5 with "abc" and then typing
     * "abcd" gives true, while template 3 kept as 3 gives false whatever the text field holds.
     */
    private boolean hasChanges() {
        if (originalTemplateUid != templateUid || originalDynamic != dynamic) {
            return true;
        }
        if (templateUid == 5) {
            return !originalContent.equals(mEtDiy.getText().toString());
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dismissLoading();

    }
}
