/*
 * Shows a paged list of safety personnel for one project, filtered by an optional keyword, and
 * lets the user tick several of them. newInstance stores the project id, lazyLoad requests the
 * current page, and setKeyword changes the filter and refreshes. Each tap flips a checked flag on
 * the row's item, and getCheckedItems gathers the ticked ones for the host.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.QsafeUserResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:查询安全负责人
 */

public class ChooseSafeUserFragment extends BaseRecyclerViewFragment<QsafeUserResponse> {
    private String keyword;
    private String projectId;
    private String category;

    public static ChooseSafeUserFragment newInstance(String projectId) {
        ChooseSafeUserFragment fragment = new ChooseSafeUserFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_asafe_user_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize from the base class pick the slice requested, and keyword may be null
        // before setKeyword is called.
        ApiRequests.listQsafeUsers(page, pageSize, projectId, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<QsafeUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseListResponse<QsafeUserResponse> objectBaseListResponse) {
                        BaseListResponse.ListBean<QsafeUserResponse> listBeans = objectBaseListResponse.getData();
                        // A non-zero code or missing data becomes an Exception carrying the server
                        // message, passed to onError, which shows it; setData is then skipped.
                        if (objectBaseListResponse.getCode() != 0 || listBeans == null) {
                            this.onError(new Exception(objectBaseListResponse.getMsg()));
                            return;
                        }
                        setData(listBeans.getRecords());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The checked flag is stored on the response item, so selection follows the data and
        // notifyDataSetChanged redraws the select mark.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            QsafeUserResponse item = getItem(position);
            item.setChecked(!item.isChecked());
            this.adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, QsafeUserResponse item) {
        super.convertItem2(holder, item);
        holder.setText(R.id.name, item.getWorkerName())
                .setText(R.id.sex, GenderType.getValueByType(item.getSex()))
                .setVisible(R.id.select, item.isChecked())
                .setText(R.id.work_type, item.getWorkerTypeStr());
        // A null age hides the view with INVISIBLE, which keeps its space so the row does not
        // shift; otherwise it reads like 35岁.
        if (item.getAge() == null) {
            holder.getView(R.id.age).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(R.id.age, String.format("%s岁", item.getAge()));
            holder.getView(R.id.age).setVisibility(View.VISIBLE);
        }

        // Loads the avatar from the URL that OssImageUrl.getOriginalUrl derives from headImgUrl;
        // no fallback image is set here.
        Glide.with(holder.itemView.getContext())
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .into((ImageView) holder.getView(R.id.head));
    }

    public List<QsafeUserResponse> getCheckedItems() {
        List<QsafeUserResponse> result = new ArrayList<>();
        // Collects ticked items from the adapter's current data in list order; with nothing ticked
        // the result is an empty list.
        for (QsafeUserResponse item : adapter.getData()) {
            if (item.isChecked()) {
                result.add(item);
            }
        }
        return result;
    }

    public void setKeyword(String keyword) {
        // refresh reloads with the new keyword; the project id stays as set in newInstance.
        this.keyword = keyword;
        refresh();
    }
}
