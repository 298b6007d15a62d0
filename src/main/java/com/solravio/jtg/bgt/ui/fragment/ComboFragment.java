/*
 * Abstract fragment that fetches project packages of a type chosen by a subclass and shows them in
 * a two-column grid. Each record carries its own selected flag. The first record is selected when
 * data arrives, and a tap moves the selection, which keeps at most one record flagged. Subclasses
 * supply the project type and item layout, and may override onRecordSelected to react to a
 * selection and bindExtraItem to fill extra item views. getSelectedRecord reads the current choice
 * back from the adapter's data.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.ProjectPackageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ComboFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Returns the first record whose flag is set. It returns null if initViews has not yet created
     * the adapter or if nothing is selected.
     */
    public ProjectPackageResponse.DataBean.RecordsBean getSelectedRecord() {
        if (comboAdapter != null) {
            for (ProjectPackageResponse.DataBean.RecordsBean record : comboAdapter.getData()) {
                if (record.isSelected()) {
                    return record;
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_combo_fragemnt;
    }

    private String tag;
    /**
     * Created in initViews, so it is null before that.
     */
    public ComboAdapter comboAdapter;

    protected abstract int getProjectType();

    @Override
    protected void lazyLoad() {
        // The request passes 0 and 25 together with the subclass's project type.
        ApiRequests.getProjectPackages(0,
                25,
                getProjectType())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectPackageResponse>() {
                    @Override
                    public void onNext(ProjectPackageResponse projectPackageResponse) {
                        // Only a non-null response with code 0 is applied; any other code leaves
                        // the grid as it was.
                        if (projectPackageResponse != null && projectPackageResponse.getCode() == 0) {
                            ProjectPackageResponse.DataBean data = projectPackageResponse.getData();
                            if (data != null && data.getRecords() != null) {
                                // The first record is flagged and reported before setNewData, so
                                // the grid first draws with it highlighted. An empty list fills
                                // the grid with nothing and fires no selection callback.
                                if (!data.getRecords().isEmpty()) {
                                    data.getRecords().get(0).setSelected(true);
                                    onRecordSelected(data.getRecords().get(0));
                                }
                                comboAdapter.setNewData(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed only on completion; on error showError is called
                        // instead.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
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
        // The grid uses two columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        comboAdapter = new ComboAdapter(getItemLayoutId());
        comboAdapter.bindToRecyclerView(mRecyclerView);
        comboAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected item returns early, so onRecordSelected is not
                // fired twice for the same record.
                if (comboAdapter.getItem(position).isSelected()) {
                    return;
                }
                // All flags are cleared before the tapped one is set, which keeps at most one
                // record selected.
                for (ProjectPackageResponse.DataBean.RecordsBean item : comboAdapter.getData()) {
                    item.setSelected(false);
                }
                comboAdapter.getItem(position).setSelected(true);
                onRecordSelected(comboAdapter.getItem(position));
                // A full refresh is used because two rows change: the old selection and the new
                // one.
                comboAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This hook does nothing by default; it is called from the first load and from taps.
     */
    protected void onRecordSelected(ProjectPackageResponse.DataBean.RecordsBean record) {

    }

    /**
     * This hook does nothing by default; convert calls it after filling the common views so a
     * subclass can bind views that only its item layout has.
     */
    protected void bindExtraItem(BaseViewHolder helper, ProjectPackageResponse.DataBean.RecordsBean item) {

    }

    protected abstract int getItemLayoutId();


    private class ComboAdapter extends BaseQuickAdapter<ProjectPackageResponse.DataBean.RecordsBean, BaseViewHolder> {

        public ComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, ProjectPackageResponse.DataBean.RecordsBean item) {
            // The price is prefixed with the yen sign, so a price of 99 shows as "¥99". The
            // container's selected state mirrors the record's flag.
            if (item != null) {
                helper.setText(R.id.age, item.getSimpleName())
                        .setText(R.id.price, "\u00A5" + item.getPrice())
                        .setText(R.id.message, item.getMsg());
                helper.getView(R.id.container).setSelected(item.isSelected());
                bindExtraItem(helper, item);
            }
        }
    }
}
