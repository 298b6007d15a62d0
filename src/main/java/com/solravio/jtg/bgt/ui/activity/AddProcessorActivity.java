/*
 * Lets the user pick people for the project named by the "project_id" extra, through a
 * ChooseSafeUserFragment placed in fragment_container, and assigns them with
 * ApiRequests.assignWorkers. The search bar forwards each keyword to the fragment, and the title
 * bar's subtitle serves as the confirm button. On a code 0 reply, the activity returns RESULT_OK
 * with its launching intent and closes. Any other reply shows the server message and keeps the
 * activity open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.QsafeUserResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.ChooseSafeUserFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddProcessorActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.tip)
    TextView mTip;

    private ChooseSafeUserFragment processorFragment;

    /**
     * The caller receives the outcome in onActivityResult under requestCode; project_id is the
     * only input.
     */
    public static void start(Activity context, String projectId, int requestCode) {
        Intent mIntent = new Intent(context, AddProcessorActivity.class);
        mIntent.putExtra("project_id", projectId);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_processor_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("添加整改人");
        mSubtitle.setText("确定");
        // The shared layout is reused: the subtitle becomes a theme-coloured confirm action, while
        // the layout's own confirm button and tip are hidden.
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        findViewById(R.id.confirm).setVisibility(View.GONE);
        mTip.setVisibility(View.GONE);
        mSearch.setHintText("输入姓名搜索");

        // The fragment is kept in a field because both the search callback and the confirm click
        // read from it.
        processorFragment = ChooseSafeUserFragment.newInstance(getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, processorFragment);

        // Each search click hands the keyword to the fragment, which does the filtering.
        mSearch.setOnSearchClickListener(keyword -> processorFragment.setKeyword(keyword));
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the activity closes, both on back and after a successful
        // submit.
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.subtitle:
                // Submitting with nothing checked only shows a toast and sends no request.
                if (processorFragment.getCheckedItems().isEmpty()) {
                    showToast("请选择整改人");
                    return;
                }
                submitProcessors(processorFragment.getCheckedItems());
                break;
            default:
                break;
        }
    }

    private void submitProcessors(List<QsafeUserResponse> datas) {
        showLoading();
        // Only worker JIDs are sent, in the order the fragment returns the checked items; two
        // checked users give a two-element list.
        List<String> workerJids = new ArrayList<>();
        for (QsafeUserResponse data : datas) {
            workerJids.add(data.getWorkerJid());
        }
        ApiRequests.assignWorkers(getIntent().getStringExtra("project_id"), workerJids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("添加成功");
                            // The launching intent is returned as the result data, so the caller
                            // gets its project_id back.
                            setResult(Activity.RESULT_OK, getIntent());
                            onBackPressed();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed here, when the request completes.
                        dismissLoading();
                    }
                });
    }

}
