/*
 * Screen that lists a project's participating units and lets the user add one or reload the list
 * from a server import. initViews reads project_id, project_name and hasQueryPlat from the
 * launching intent and puts a UnitListFragment into the container. Clicks are dispatched by id:
 * back finishes, the subtitle opens a blank detail screen, and zlj_container calls the import
 * request. Both a successful import and an OK result from the detail screen trigger
 * unitFragment.refresh(), so these paths depend on initViews having created the fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.UnitListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

public class UnitManageActivity extends BaseActivity {


    /**
     * Request code passed to UnitDetailActivity.start; onActivityResult refreshes the list only
     * when a result arrives under this code.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.third_container)
    ViewGroup mThirdContainer;

    private UnitListFragment unitFragment;
    /**
     * Copied from the "hasQueryPlat" extra, which defaults to false; it decides whether the third
     * container is shown.
     */
    private boolean hasQueryPlat;

    /**
     * Calls importPlatformSubContractors for this project. The server message goes to showToast in
     * every case, but the list is reloaded only when the response reports success.
     */
    private void refreshUnits() {
        showLoading();
        ApiRequests.importPlatformSubContractors(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            unitFragment.refresh();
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
     * Copies the caller's intent, so its extras such as project_id reach this screen, and only
     * points the copy at this class; the result goes back to the given fragment under the caller's
     * requestCode.
     */
    public static void launchForResult(Fragment fragment,
                                       Intent intent, int requestCode) {
        Intent finalIntent = new Intent(intent);
        finalIntent.setClass(fragment.getContext(), UnitManageActivity.class);
        fragment.startActivityForResult(finalIntent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_manage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("参建单位");
        mSubtitle.setText("新增");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);

        mProjectName.setText(getIntent().getStringExtra("project_name"));
        // With no extra the flag is false and the third container is GONE, so whatever it holds is
        // not shown.
        hasQueryPlat = getIntent().getBooleanExtra("hasQueryPlat", false);
        mThirdContainer.setVisibility(hasQueryPlat ? View.VISIBLE : View.GONE);

        // The fragment is created once here and kept in unitFragment, so later refresh calls reach
        // the same instance that was placed into the container.
        unitFragment = UnitListFragment.newInstance(getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, unitFragment);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold, for example resultCode RESULT_OK with requestCode 1; a cancelled
        // detail screen or any other request code leaves the list as is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            unitFragment.refresh();
        }
    }

    /**
     * The subtitle is shown as an add action in initViews, and a click on it opens the detail
     * screen with no unit id.
     */
    @OnClick({R.id.back, R.id.subtitle, R.id.zlj_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Passes a null jid, so the detail screen gets only the project id.
                openUnitDetail(null);
                break;
            case R.id.zlj_container:
                refreshUnits();
                break;
            default:
        }
    }

    /**
     * Starts the detail screen with this project's id and the given jid under REQUEST_CODE, so a
     * RESULT_OK return makes onActivityResult refresh the list.
     */
    public void openUnitDetail(String jid) {
        UnitDetailActivity.start(this, getIntent().getStringExtra("project_id"),
                jid, REQUEST_CODE);
    }
}
