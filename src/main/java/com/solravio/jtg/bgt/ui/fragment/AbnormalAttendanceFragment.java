/*
 * Shows a paged list of workers flagged under one labor-warning filter for a project, each with
 * name, work type, phone, ID card and a per-project list of check-in and check-out times. lazyLoad
 * requests the base class's current page and pageSize, together with the projectId and filterType
 * given to newInstance, and hands the returned records to setData. convertItem binds each worker
 * and builds one child row per project detail. initViews wires the copy and call buttons on each
 * row to onChildClick, which acts on that worker's phone.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.MultiProjectAttendWarnVO;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AbnormalAttendanceFragment extends BaseRecyclerViewFragment<MultiProjectAttendWarnVO> {

    private LaborWarningType filterType;
    private String projectId;

    /**
     * Both values are stored in plain fields rather than in an arguments Bundle.
     */
    public static AbnormalAttendanceFragment newInstance(String projectId, LaborWarningType filterType) {
        AbnormalAttendanceFragment fragment = new AbnormalAttendanceFragment();
        fragment.projectId = projectId;
        fragment.filterType = filterType;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize belong to the base class, so each call fetches whichever page those
        // fields hold at that moment.
        ApiRequests.getMultiProjectWarnings(page, pageSize, projectId, filterType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<MultiProjectAttendWarnVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<MultiProjectAttendWarnVO> baseListResponse) {
                        // Success means code 0 with non-null data; any other code, or a missing
                        // data object, falls through to onError with the server message.
                        if (baseListResponse.getCode() == 0) {
                            BaseListResponse.ListBean<MultiProjectAttendWarnVO> listBean = baseListResponse.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                                return;
                            }
                        }
                        // Calling onError by hand reports the failure through showError but does
                        // not end the stream itself.
                        onError(new Exception(baseListResponse.getMsg()));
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

    @Override
    protected void initViews() {
        super.initViews();
        // Child clicks arrive only from views registered with addOnClickListener in convertItem,
        // which here are call and copy.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildClick(adapter1, view, position));
    }

    private void onChildClick(BaseQuickAdapter adapter1, View view, int position) {
        int id = view.getId();
        // Copies the raw phone value under the clip label phone and confirms with a toast; the
        // call branch dials the same number.
        if (id == R.id.copy) {
            ClipboardHelper.copyText(requireContext(),
                    "phone", getItem(position).getPhone());
            showToast("复制成功");
        } else if (id == R.id.call) {
            PhoneUtils.callPhone(requireContext(), getItem(position).getPhone());
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MultiProjectAttendWarnVO item) {
        super.convertItem(helper, item);
        Context context = helper.itemView.getContext();
        // Every nullable field goes through safeText before formatting. setGone shows a view only
        // when its flag is true, so the call button appears only for a non-empty phone.
        helper.setText(R.id.name, String.format("姓名：%s", StringUtils.safeText(item.getWorkerName())))
                .setText(R.id.work_type, StringUtils.safeText(item.getWorkTypeStr()))
                .setText(R.id.phone, String.format("手机号：%s", StringUtils.safeText(item.getPhone())))
                .setText(R.id.id_card, String.format("身份证：%s", StringUtils.safeText(item.getIdCardNumber())))
                .setGone(R.id.call, !TextUtils.isEmpty(item.getPhone()))
                .addOnClickListener(R.id.call, R.id.copy);

        List<MultiProjectAttendWarnVO.DetailBean> detailVOList = item.getDetailVOList();
        LinearLayout container = helper.getView(R.id.project_contactor);
        // Holders are reused, so the container must be emptied first; otherwise rows from a
        // previously bound worker would stay and the new ones would be appended after them.
        container.removeAllViews();
        if (ListUtil.isNotEmpty(detailVOList)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view;
            // Example: three details produce three rows, and only the second and third get the top
            // margin set below.
            for (int i = 0; i < detailVOList.size(); i++) {
                // Inflating with a null parent drops the XML root's layout attributes. Rows after
                // the first therefore get explicit params below, while the first receives the
                // container's default params when it is added.
                view = inflater.inflate(R.layout.child_project_attendance_layout, null);
                if (i != 0) {
                    // Rows after the first get a 10 px top margin (raw pixels, not dp).
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 10, 0, 0);
                    view.setLayoutParams(layoutParams);
                }
                TextView projectTextView = view.findViewById(R.id.project);
                projectTextView.setText(detailVOList.get(i).getProjectName());

                TextView inTimeTextView = view.findViewById(R.id.in_time);
                inTimeTextView.setText(String.format("考勤签入时间：%s", StringUtils.safeText(detailVOList.get(i).getInTime())));

                TextView outTimeTextView = view.findViewById(R.id.out_time);
                outTimeTextView.setText(String.format("考勤签出时间：%s", StringUtils.safeText(detailVOList.get(i).getOutTime())));

                container.addView(view);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_abnormal_attendance_layout;
    }
}
