/*
 * Shows a paged, searchable list of projects and lets the user open a project's detail, delete or
 * unbind it, and bind an authorization code. Network work goes through StructurePresenter, which
 * answers through the View2 callbacks on this fragment. The keyword and status filters are sent
 * with the base class's page and page size on every lazyLoad. A child click records the row's
 * position and jid before calling the presenter. showTotal and showNoData then use those saved
 * values to update the row and to post an Event when the affected project matches targetJid. Row
 * rendering joins the second-level manager names and decides after layout whether the expand arrow
 * is needed.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.DeleteState;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.ui.activity.HomeProjectDetailActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.structure.ProjectSelectContract;
import com.solravio.jtg.bgt.ui.structure.StructurePresenter;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import java.util.List;

public class ProjectListFragment extends BaseRecyclerViewFragment<ProjectListResponse.DataBean.RecordsBean> implements ProjectSelectContract.View2 {
    private static final String TAG = "ProjectListFragment";
    private StructurePresenter presenter;
    private String keyword = "";
    /**
     * Starts at -1 and is sent as-is until setStatusFilter replaces it.
     */
    private int status = -1;
    /**
     * Row index saved at click time and reused when the presenter's reply arrives in showTotal or
     * showNoData.
     */
    private int clickedPosition;
    /**
     * Jid of the row last acted on; it is sent with the authorization-code submit and compared
     * with targetJid to decide whether to post an Event.
     */
    private String currentJid;
    private String targetJid;
    /**
     * Request code shared by both detail screens; onActivityResult refreshes only for this code
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE_PROJECT_DETAIL = 1;

    public static ProjectListFragment newInstance(String targetJid) {
        ProjectListFragment fragment = new ProjectListFragment();
        fragment.targetJid = targetJid;
        return fragment;
    }

    public void setStatusFilter(int status) {
        this.status = status;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected String getEmptyHint() {
        // The empty hint differs depending on whether a keyword search is active.
        return TextUtils.isEmpty(keyword) ? "暂无数据" : "无搜索结果\n换个关键词试试看";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Page and page size come from the base class, and the presenter replies through
        // showProject.
        presenter.loadProjects(getPage(), getPageSize(), keyword, status);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // lazyLoad dereferences the presenter created here, so it relies on initViews having run
        // first.
        presenter = new StructurePresenter(this);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch, so any child click other than expanding the manager names
        // retargets the pending callbacks.
        if (view.getId() != R.id.tv_manager_name && view.getId() != R.id.iv_more) {
            currentJid = getItem(position).getJid();
            clickedPosition = position;
        }
        switch (view.getId()) {
            case R.id.action:
                ProjectListResponse.DataBean.RecordsBean item = getItem(position);
                int optBtn = item.getOptBtn();
                String title = null;
                // The message depends on optBtn: a delete on a row with an authorization code gets
                // the stronger warning, and any optBtn other than DELETE or UNBIND leaves the
                // message null.
                if (DeleteState.DELETE.getType() == optBtn) {
                    title = item.isHasAuthCode() ? "本项目已绑定过授权码，为付费项目，删除以后将无法使用，请谨慎操作！确定要删除吗？" : "确定要删除项目吗？";
                } else if (DeleteState.UNBIND.getType() == optBtn) {
                    title = "本项目为管理员分配给你的，解绑以后你将无法管理此项目，确定解绑吗？";
                }
                DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                builder.setMessage(title);
                builder.setCancelText("取消");
                builder.setCancelListener(v -> onDialogCancel(builder, v));
                builder.setConfirmText("确定");
                // Confirm passes this row's optBtn to verify, and showTotal later compares its
                // argument with the same DeleteState types.
                builder.setConfirmListener(v -> onUnbindConfirm(builder, item, optBtn, v));
                builder.show();
                break;
            case R.id.tv_manager_name:
            case R.id.iv_more:
                ProjectListResponse.DataBean.RecordsBean data = this.adapter.getData().get(position);
                // Flips showMore on the bean and redraws only this row, so convertItem swaps the
                // arrow icon and the posted layout check switches single-line mode.
                data.setShowMore(!data.isShowMore());
                this.adapter.notifyItemChanged(position);
                break;
            case R.id.unbind_state:
                //获取授权码
                presenter.loadAuthorizationCodes(getItem(position).getAreaCode());
                break;
        }
    }

    private static void onDialogCancel(DoubleButtonDialogs.DoubleButtonBuilder builder, View v) {
        builder.dismiss();
    }

    private void onUnbindConfirm(DoubleButtonDialogs.DoubleButtonBuilder builder, ProjectListResponse.DataBean.RecordsBean item, int optBtn, View v) {
        builder.dismiss();
        presenter.verify(item.getJid(), optBtn);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
        // Projects with a home open HomeProjectDetailActivity and others open
        // ProjectDetailActivity with the row's auth-code flag; both use
        // REQUEST_CODE_PROJECT_DETAIL, so a RESULT_OK return reloads the list.
        if (getItem(position).isHasHome()) {
            HomeProjectDetailActivity.start(this, getItem(position).getJid(), REQUEST_CODE_PROJECT_DETAIL);
        } else {
            ProjectDetailActivity.startFromFragment(this, getItem(position).getJid(), this.adapter.getItem(position).isHasAuthCode(), REQUEST_CODE_PROJECT_DETAIL);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ProjectListResponse.DataBean.RecordsBean item) {
        RoundButton action = holder.getView(R.id.action);
        int optBtn = item.getOptBtn();
        if (optBtn == DeleteState.DELETE.getType()) {
            action.setText("删除");
            action.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.FF8E8E));
            action.setStroke(1.0F, ContextCompat.getColor(holder.itemView.getContext(), R.color.FFCCCC));
        } else if (optBtn == DeleteState.UNBIND.getType()) {
            action.setText("解绑");
            action.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_color));
            action.setStroke(1.0F, ContextCompat.getColor(holder.itemView.getContext(), R.color.FF4A90E2));
        }
        // The action button is shown for any optBtn except DeleteState.GONE, and bind_state and
        // unbind_state are shown in opposite cases of hasAuthCode.
        holder.setGone(R.id.action, optBtn != DeleteState.GONE.getType())
                .setGone(R.id.tag, item.isHasHome())
                .setGone(R.id.bind_state, item.isHasAuthCode())

                .setGone(R.id.unbind_state, !item.isHasAuthCode());

        // Names are joined with two spaces, e.g. A, B, C gives "A  B  C"; when the list has no
        // names a placeholder is shown instead.
        StringBuilder manager = new StringBuilder();
        if (ListUtil.isNotEmpty(item.getSecondManageName())) {
            for (int i = 0; i < item.getSecondManageName().size(); i++) {
                if (i != 0) {
                    manager.append("  ");
                }
                manager.append((item.getSecondManageName().get(i)));
            }
        } else {
            manager.append("暂无");
        }
        TextView managerName = holder.getView(R.id.tv_manager_name);
        managerName.setText(manager.toString());
        // Posted so the check runs after layout, when getWidth returns the real width of the
        // TextView.
        managerName.post(() -> updateManagerNameView(managerName, manager, holder, item));
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            holder.setText(R.id.tv_create_time, "创建时间：" + DateUtil.formatIsoDateTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_create_time, "创建时间：暂无");
        }


        int status = item.getAuthCodeStatus();

        TextView tvExpire = holder.getView(R.id.tv_expire);
        // Expiry text depends on authCodeType 1 and authCodeStatus: status 2 shows the formatted
        // end time, status 3 shows an expired label, and every other case clears the text so a
        // recycled view does not keep an older row's value.
        if (item.getAuthCodeType() == 1) {
            if (status == 2) {
                tvExpire.setText("即将到期：" + DateUtil.formatIsoDateTime(item.getAuthCodeEndTime(), "yyyy-MM-dd HH:mm"));
            } else if (status == 3) {
                tvExpire.setText("已到期");
            } else {
                tvExpire.setText("");
            }

        } else {
            tvExpire.setText("");
        }


        // The name is rendered as HTML, and a null or empty name becomes an empty string.
        holder.setText(R.id.projectview, Html.fromHtml(!TextUtils.isEmpty(item.getName()) ? item.getName() : ""))
                //createname
                .setText(R.id.tv_create_name, "创建人：" + item.getCreateName())
                //tv_manager_name 二级管理员
                .setText(R.id.tv_manager_name, manager)
                //ivmore显示
                .setImageDrawable(R.id.iv_more, ContextCompat.getDrawable(activity, item.isShowMore() ? R.mipmap.icon_sjtt_normal : R.mipmap.icon_xjtt_normal))
                .addOnClickListener(R.id.iv_more)
                //unbind_state
                .addOnClickListener(R.id.unbind_state)
                .addOnClickListener(R.id.tv_manager_name)
                .addOnClickListener(R.id.action);


    }

    /**
     * 设置二级管理员名称显示与隐藏
     *
     * @param managerName {@link TextView}
     * @param manager     {@link StringBuilder}
     */
    private static void updateManagerNameView(TextView managerName, StringBuilder manager, BaseViewHolder holder, ProjectListResponse.DataBean.RecordsBean item) {
        // Compares the measured text width with the view width: e.g. text measuring 420 in a
        // 300-wide view shows the arrow and stays single-line until showMore is set, while text
        // that fits hides the arrow.
        int width = managerName.getWidth();
        float measureText = managerName.getPaint().measureText(manager.toString());
        if (measureText > width) {
            holder.setGone(R.id.iv_more, true);
            if (item.isShowMore()) {
                managerName.setSingleLine(false);
            } else {
                managerName.setSingleLine(true);
            }
        } else {
            holder.setGone(R.id.iv_more, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Only a RESULT_OK return from a detail screen triggers a reload; other results and codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PROJECT_DETAIL:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showProject(ProjectListResponse.DataBean data) {
        // The page's total is passed up only when the parent is a ProjectFragment.
        if (getParentFragment() instanceof ProjectFragment) {
            ((ProjectFragment) getParentFragment()).updateProjectCount(data.getTotal());
        }
        setData(data.getRecords());
    }

    @Override
    public void showTotal(int total) {
        // Event(1) is posted when the project just acted on is the one passed to newInstance.
        if (!TextUtils.isEmpty(targetJid) && targetJid.equals(currentJid)) {
            //通知更新
            EventBusHelper.post(new Event(1));

        }
        // The reply is matched against the DeleteState types: a delete removes the saved row
        // locally, while an unbind reloads the whole list.
        if (DeleteState.DELETE.getType() == total) {
            showToast("项目删除成功");
            adapter.remove(clickedPosition);
        } else if (DeleteState.UNBIND.getType() == total) {
            showToast("解绑成功");
            refresh();
        }
        // The parent ProjectFragment is asked to refresh after either outcome.
        if (getParentFragment() != null && getParentFragment() instanceof ProjectFragment) {
            ((ProjectFragment) getParentFragment()).refreshActivity();
        }
    }

    @Override
    public void showAuthorizationCodes(List<EnableAuthorizationCodeResponse.DataBean> data) {
        // With at least one usable code a picker is shown and its bind listener is attached after
        // show; with none, a dialog offers to call the hotline.
        if (data != null && !data.isEmpty()) {
            // 有可用授权码弹窗
            AuthorizationCodeDialog.Builder builder = new AuthorizationCodeDialog.Builder(activity)
                    .setAuthorizationCodes(data);
            builder.show();
            builder.setOnBindClickListener(v -> onAuthCodeConfirm(builder, v));
        } else {
            // 无可用授权码展示提示
            DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
            builder.setMessage("您的项目还未绑定过授权码，请联系平台购买授权码400-555-0100");
            builder.setCancelText("我知道了");
            builder.setConfirmText("拨打电话");
            builder.setConfirmListener(this::callHotline);
            builder.show();
        }
    }

    @Override
    public void showNoData() {
        showToast("绑定成功");
        // Marks the saved row as bound so convertItem swaps bind_state and unbind_state without
        // reloading the list.
        getItem(clickedPosition).setHasAuthCode(true);
        adapter.notifyItemChanged(clickedPosition);
        if (!TextUtils.isEmpty(targetJid) && targetJid.equals(currentJid)) {
            //通知更新
            EventBusHelper.post(new Event(1));
        }
    }

    private void onAuthCodeConfirm(AuthorizationCodeDialog.Builder builder, View v) {
        // A code must be selected before submitting, and the picker stays open until one is
        // chosen.
        if (TextUtils.isEmpty(builder.getSelectedId())) {
            showToast("请选择授权码");
        } else {
            presenter.submit(currentJid, builder.getSelectedId());
            builder.dismiss();
        }
    }

    /**
     * 拨打热线电话
     *
     * @param v {@link View}
     */
    private void callHotline(View v) {
        // Hands the fixed hotline number to PhoneUtils together with the host activity.
        PhoneUtils.callPhone(activity, "4005550100");
    }
}
