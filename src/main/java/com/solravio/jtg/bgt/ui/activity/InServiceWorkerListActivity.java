/*
 * Shows the project's in-service workers in a WorkerSelectFragment, with a search box and an edit
 * mode for deleting workers. A search runs on the keyboard's search action or the search button;
 * it stores the text as the fragment's keyword and refreshes it. The more-action and cancel
 * buttons toggle edit mode, which shows the bottom bar and switches the fragment's select mode.
 * The exit-group button then asks for confirmation and sends the checked worker ids to the delete
 * API. On success the selection is cleared, the fragment refreshed, and RESULT_OK set for the
 * fragment that started this screen through start.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.WorkerSelectFragment;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InServiceWorkerListActivity extends BaseActivity
{

    @BindView(R.id.more_action)   ImageView    mMoreAction;
    @BindView(R.id.et_search)     EditText     mEtSearch;
    @BindView(R.id.title)         TextView     mTitle;
    @BindView(R.id.ll_bottom)     LinearLayout mLlBottom;
    @BindView(R.id.iv_delete)     ImageView    mIvDelete;

    /**
     * The fragment keeps its own select mode; the two stay in step only because toggleEditMode
     * flips both in one step.
     */
    private boolean isEditMode = false;

    private void deleteSelected() {
        showLoading();
        // The ids are read from the fragment's checked set at call time; an empty set is stopped
        // earlier in onViewClicked.
        ApiRequests.deleteProjectWorkers(workerFragment.getCheckedWorkerJids()).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BooleanResponse>() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                InServiceWorkerListActivity.this.addDisposable2(disposable);
            }
            @Override
            public void onNext(final BooleanResponse booleanResponse) {
                // A null response is ignored; a non-zero code shows the server message and leaves
                // the selection unchanged.
                if (booleanResponse != null) {
                    if (booleanResponse.getCode() == 0) {
                        InServiceWorkerListActivity.this.showToast("删除成功");
                        // Cleared before the refresh so the reloaded list starts with nothing
                        // checked.
                        InServiceWorkerListActivity.this.workerFragment.getCheckedWorkerJids().clear();
                        InServiceWorkerListActivity.this.workerFragment.refresh();
                        // RESULT_OK tells the starting fragment that the list changed.
                        InServiceWorkerListActivity.this.setResult(RESULT_OK);
                    }
                    else {
                        InServiceWorkerListActivity.this.showToast(booleanResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                InServiceWorkerListActivity.this.showError(e);
            }
            @Override
            public void onComplete() {
                InServiceWorkerListActivity.this.dismissLoading();
            }
        });
    }

    private void toggleEditMode() {
        this.isEditMode = !this.isEditMode;
        // The bottom bar shows only in edit mode.
        this.mLlBottom.setVisibility(this.isEditMode ? View.VISIBLE : View.GONE);
        workerFragment.toggleSelectMode();
        // Clearing the checked ids on every toggle means each entry into edit mode starts with no
        // selection.
        workerFragment.checkedWorkerJids.clear();
    }

    private void clearSearch() {
        // Clearing the text also fires the TextWatcher, which hides the delete icon on empty text;
        // the explicit GONE gives the same result.
        this.mEtSearch.setText(null);
        this.mIvDelete.setVisibility(View.GONE);
    }

    private void confirmDelete(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        // Deletion starts before the dialog closes; the builder is passed in so the lambda can
        // dismiss the same dialog it belongs to.
        this.deleteSelected();
        builder.dismiss();
    }

    private void search(final String keywords) {
        // The keyword only takes effect on the refresh that follows; an empty string is passed on
        // unchanged.
        this.workerFragment.setKeyword(keywords);
        this.workerFragment.refresh();
    }

    /**
     * Set in initViews; every handler in this class reads it, so none may run before then.
     */
    private WorkerSelectFragment workerFragment;

    public static void start(final Fragment fragment, final int requestCode) {
        // Started from a fragment so the result, including RESULT_OK after a delete, is delivered
        // to that fragment with requestCode.
        fragment.startActivityForResult(new Intent(fragment.getContext(), InServiceWorkerListActivity.class), requestCode);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("在职工人");
        this.mMoreAction.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.icon_szn_normal));
        this.mMoreAction.setVisibility(View.VISIBLE);
        this.replaceFragment(R.id.fragment_container, workerFragment = WorkerSelectFragment.newInstance());
        this.mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // The delete icon is visible only while the box holds text.
                InServiceWorkerListActivity.this.mIvDelete.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                // Returning true consumes only the search action; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InServiceWorkerListActivity.this.search(InServiceWorkerListActivity.this.mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving, for both the system back key and the back button,
        // which calls this method.
        KeyboardUtil.hideKeyboard(this.mEtSearch);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_service_worker_list;
    }
    @OnClick({ R.id.back, R.id.more_action, R.id.tv_exit_group, R.id.tv_cancel, R.id.btn_search, R.id.iv_delete })
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            default: {
                break;
            }
            case R.id.tv_exit_group: {
                // With nothing checked, a toast replaces the dialog and no request is sent.
                if (workerFragment.getCheckedWorkerJids().isEmpty()) {
                    this.showToast("请选择要删除的工人");
                    return;
                }
                final DoubleButtonDialogs.DoubleButtonBuilder doubleButtonBuilder = new DoubleButtonDialogs.DoubleButtonBuilder(this.activity);
                doubleButtonBuilder.setContentText("您确定要删除这批工人吗？这将会导致他们无法考勤！");
                doubleButtonBuilder.setEnsureText("确定删除");
                doubleButtonBuilder.setEnsureClickListener(clickedView -> this.confirmDelete(doubleButtonBuilder, clickedView));
                doubleButtonBuilder.show();
                break;
            }
            case R.id.iv_delete: {
                this.clearSearch();
                // After clearing, search runs with the now empty text, so the list reloads with no
                // keyword.
                this.search(this.mEtSearch.getText().toString());
                break;
            }
            case R.id.btn_search: {
                this.search(this.mEtSearch.getText().toString());
                // Hides the keyboard from whichever view holds focus.
                KeyboardUtil.hideKeyboard(this.getCurrentFocus());
                break;
            }
            case R.id.tv_cancel: {
                this.toggleEditMode();
                break;
            }
            case R.id.more_action: {
                // Behaves the same as cancel, so pressing it again while in edit mode leaves edit
                // mode.
                this.toggleEditMode();
                break;
            }
            case R.id.back: {
                this.onBackPressed();
                break;
            }
        }
    }
}
