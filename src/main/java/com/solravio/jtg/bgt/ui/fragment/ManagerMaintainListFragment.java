/*
 * Shows a paged list of manager records, each with the projects that manager looks after, and lets
 * the user delete a manager, collapse or expand a project list, assign more projects, edit team
 * permissions for a project or call the manager's phone. The list load and every server action go
 * through the ProjectTeamPresenter built in initViews. The presenter answers through the
 * ProjectTeamContract.View2 callbacks near the end of the class, which update or refresh the list.
 * keyword and status filter each load, and setting either one refreshes the list. Assigning
 * projects opens a child activity for REQUEST_PROJECT, and the tapped row is kept in
 * clickedPosition so that the projects it returns can be merged into that row.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ManagerListResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamModifyBean;
import com.solravio.jtg.bgt.entity.ProjectTeamPermissionResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.ui.activity.ChildManagerPermissionSettingActivity;
import com.solravio.jtg.bgt.ui.activity.ManagerProjectListActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.TeamPermissionDialogs;
import com.solravio.jtg.bgt.ui.structure.ProjectTeamContract;
import com.solravio.jtg.bgt.ui.structure.ProjectTeamPresenter;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerMaintainListFragment
        extends BaseRecyclerViewFragment<ManagerListResponse.DataBean.RecordsBean>
        implements ProjectTeamContract.View2 {
    private static final String TAG = "ManagerMaintainListFrag";
    /**
     * Request code used to open ManagerProjectListActivity and checked again in onActivityResult.
     */
    public static final int REQUEST_PROJECT = 1;
    private ProjectTeamPresenter presenter;
    /**
     * Search text passed to every loadManagers call; it starts empty.
     */
    private String keyword = "";
    /**
     * Status filter passed unchanged to loadManagers; it starts at -1.
     */
    private int status = -1;
    /**
     * Adapter position of the row whose add button was tapped last; onActivityResult merges the
     * returned projects into this row.
     */
    private int clickedPosition;
    /**
     * Uid of the manager whose projects are being assigned in the child activity.
     */
    private String selectedUserUid;

    public static ManagerMaintainListFragment newInstance() {
        return new ManagerMaintainListFragment();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The keyword is stored before the refresh so the reload uses the new value.
        super.refresh();
    }

    public void setStatus(int status) {
        this.status = status;
        refresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_manager_maintain;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize come from the base class, and the status and keyword filters are added
        // to every request.
        presenter.loadManagers(page, pageSize, status, keyword);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // lazyLoad and every click handler use presenter, so it is created here with this fragment
        // as its view.
        presenter = new ProjectTeamPresenter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, R.dimen.dimen_8, R.color.window_background));
        // Child clicks only arrive for view ids that convertItem2 registers with
        // addOnClickListener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's getItem returns null for a position outside its data, so the cases below
        // check the item before using it.
        ManagerListResponse.DataBean.RecordsBean item = this.adapter.getItem(position);
        switch (view.getId()) {
            //移除人员项目关系
            case R.id.delete: {
                if (item == null) {
                    return;
                }
                // adminType 1 marks the company's top administrator, who cannot be deleted here; a
                // one-button notice explains this and no request is sent.
                if(item.getAdminType() == 1){
                    final SingleButtonDialogs.SingleButtonBuilder dialog = new SingleButtonDialogs.SingleButtonBuilder(activity);
                    dialog.setContentTextLegacy("该项目管理员为公司总管理员，请先登录PC端解绑总管理员权限以后，才可以删除。");
                    dialog.setEnsureTextLegacy("我知道了");
                    dialog.setEnsureClickListenerLegacy(view1 -> dismissTipDialog(dialog, view1));
                    dialog.show();
                    return;
                }
                // A manager who still has projects gets a warning that those projects will lose
                // their manager; one without projects gets a plain confirmation that includes
                // their name.
                String content = ListUtil.isNotEmpty(item.getProjectList()) ?
                        "删除子管理员以后，您分配给他的项目，他将无法正常管理，确定删除吗？" : "确定要删除管理员" + item.getUserName() + "？";
                new androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(content)
                        .setNegativeButton("取消", ManagerMaintainListFragment::dismissAlert)
                        .setPositiveButton("移除", (dialog, which) -> removeManager(item, dialog, which))
                        .show();
                break;
            }
            //所负责项目
            case R.id.fewer:
            case R.id.fewer_img: {
                if (item == null) {
                    return;
                }
                // The collapsed flag is stored on the record itself, so it survives view
                // recycling, and notifyItemChanged reruns convertItem2 to apply it.
                item.setFewer(!item.isFewer());
                this.adapter.notifyItemChanged(position);
                break;
            }
            case R.id.add: {
                if (item == null) {
                    return;
                }
                // The row and uid are remembered here because the result only comes back later, in
                // onActivityResult.
                clickedPosition = position;
                selectedUserUid = item.getUserUid();
                ManagerProjectListActivity.startFromFragment(this, selectedUserUid, item.getCompanyId(), REQUEST_PROJECT);
                break;
            }
            case R.id.permission_setting:
                startActivity(new Intent(activity, ChildManagerPermissionSettingActivity.class));
                break;
            case R.id.tv_phone:
                // The call is placed only when the record has a non-empty phone number.
                if (!TextUtils.isEmpty(getItem(position).getPhone())) {
                    PhoneUtils.callPhone(activity, getItem(position).getPhone());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 移除管理员
     */
    private void removeManager(ManagerListResponse.DataBean.RecordsBean item, DialogInterface dialog, int which) {
        // The dialog is closed first, then the company id and user uid go to presenter.addMember;
        // on success onMemberAdded reloads the whole list.
        dialog.dismiss();
        presenter.addMember(item.getCompanyId(), item.getUserUid());
    }

    /**
     * 关闭移除项目管理权的确认框
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAlert(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ManagerListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);

        // The ids registered here are the ones onChildClick handles, and the total_manager badge
        // is shown only for adminType 1.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_work_type, item.getPostJob())
                .setGone(R.id.total_manager, item.getAdminType() == 1)
                .addOnClickListener(R.id.add)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.fewer)
                .addOnClickListener(R.id.fewer_img)
                .addOnClickListener(R.id.permission_setting)
                .addOnClickListener(R.id.tv_phone);

        if (!TextUtils.isEmpty(item.getCompanyName())) {
            // The company line is shown only when a company name is present.
            helper.setText(R.id.company_name, "所属公司：" + item.getCompanyName()).setGone(R.id.company_name, true);
        } else {
            helper.setGone(R.id.company_name, false);
        }

        String url = item.getHeadImageUrl();
        if (TextUtils.isEmpty(url)) {
            // Records without an avatar url show the default head picture.
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, url, (ImageView) helper.getView(R.id.head_img));
        }

        LinearLayout llPart = helper.getView(R.id.ll_body);
        // Row views are recycled, so project rows left from an earlier record must be cleared
        // before this record's rows are added.
        llPart.removeAllViews();
        List<ManagerListResponse.DataBean.RecordsBean.ProjectListBean> projectList = item.getProjectList();
        if (ListUtil.isNotEmpty(projectList)) {
            llPart.setVisibility(View.VISIBLE);
            // One detail row is inflated for each project, and its index i goes to the cancel
            // listener so the project can later be removed by index.
            for (int i = 0; i < projectList.size(); i++) {
                final ManagerListResponse.DataBean.RecordsBean.ProjectListBean project = projectList.get(i);
                View itemView = activity.getLayoutInflater().inflate(R.layout.item_manager_maintain_detail, null);
                RoundTextView tvName = itemView.findViewById(R.id.tv_project_name);

                //取消操作
                View ivCancel = itemView.findViewById(R.id.cancel_project);
                // The cancel button's listener receives the fragment, the record, the holder, the
                // project and its index.
                ivCancel.setOnClickListener(new ManagerItemClickListener(this, item, helper, project, i));
                tvName.setText(project.getProjectName());
                View tvPermission = itemView.findViewById(R.id.permission);
                tvPermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //项目下班组权限查看
                        presenter.loadPermissions(project.getProjectJid(), item.getUserUid());
                    }
                });
                //当jidX=-1的时候，不能移除
                if ("-1".equals(project.getJidX())) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
                llPart.addView(itemView);
            }
        } else {
            llPart.setVisibility(View.GONE);
        }
        if (item.isFewer()) {
            //折叠
            llPart.setVisibility(View.GONE);
        } else {
            //展开
            llPart.setVisibility(View.VISIBLE);
        }
        // A collapsed row shows the expand label and the down arrow; an expanded row shows the
        // collapse label and the up arrow.
        helper.setText(R.id.fewer, item.isFewer() ? "展开" : "收起")
                .setImageResource(R.id.fewer_img, item.isFewer() ? R.mipmap.icon_xjtt_normal : R.mipmap.icon_sjtt_normal);
        helper.setGone(R.id.manager_project, ListUtil.isNotEmpty(projectList));
    }

    /**
     * 点击取消项目时弹出确认框
     */
    public static void onCancelProjectClick(ManagerMaintainListFragment fragment,
                                            ManagerListResponse.DataBean.RecordsBean item, BaseViewHolder helper,
                                            ManagerListResponse.DataBean.RecordsBean.ProjectListBean project,
                                            int position, View view) {
        // Static entry point that only forwards to the instance's confirmation dialog.
        fragment.confirmRemoveProject(item, helper, project, position, view);
    }

    /**
     * 确认移除管理员对该项目的管理权
     */
    private void confirmRemoveProject(ManagerListResponse.DataBean.RecordsBean item, BaseViewHolder helper,
                                      ManagerListResponse.DataBean.RecordsBean.ProjectListBean project,
                                      int position, View view) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage("确定要移除管理员" + item.getUserName() + "对该项目的管理权吗？")
                .setNegativeButton("取消", ManagerMaintainListFragment::dismissDialog)
                .setPositiveButton("移除", (dialog, which) -> removeProjectFromManager(helper, project, position, dialog, which))
                .show();
    }

    /**
     * 移除管理员的项目管理权
     */
    private void removeProjectFromManager(final BaseViewHolder helper,
                                          final ManagerListResponse.DataBean.RecordsBean.ProjectListBean project, int position,
                                          final DialogInterface dialog, int which) {
        Log.d(TAG, "getAdapterPosition" + helper.getAdapterPosition());
        Log.d(TAG, "getLayoutPosition" + helper.getLayoutPosition());
        dialog.dismiss();
        // The project's jidX is sent together with the row's current adapter position and the
        // project's index, and onMemberRemoved takes those two indices to drop the project from
        // the local list.
        presenter.removeMember(project.getJidX(), helper.getAdapterPosition(), position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_PROJECT that carries data is handled; anything else
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PROJECT && data != null) {
            ManagerListResponse.DataBean.RecordsBean record = (ManagerListResponse.DataBean.RecordsBean)
                    data.getSerializableExtra("project");
            // The returned projects go to the front of the remembered row's list; for example, a
            // row holding [A, B] that gets [C] back becomes [C, A, B], and only that row is
            // rebound.
            if (ListUtil.isNotEmpty(record.getProjectList())) {
                getItem(clickedPosition).getProjectList().addAll(0, record.getProjectList());
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    @Override
    public void showError4(Throwable throwable) {
        // Errors are handed to the base class's onFailure.
        onFailure(throwable);
    }

    @Override
    public void showData(List<ManagerListResponse.DataBean.RecordsBean> listBean) {
        setData(listBean);
    }

    @Override
    public void onMemberAdded() {
        // Deleting a manager changes the list as a whole, so the list is reloaded rather than
        // patched.
        showToast("操作成功");
        //页面刷新操作
        refresh();
    }

    @Override
    public void onMemberRemoved(int helperPosition, int position) {
        showToast("操作成功");
        // The list is patched locally without a reload; for example, helperPosition 2 and position
        // 0 remove the first project of the third row, then only that row is rebound.
        getItem(helperPosition).getProjectList().remove(position);
        adapter.notifyItemChanged(helperPosition);
    }

    @Override
    public void showPermissions(List<ProjectTeamPermissionResponse.DataBean> data, String projectJid, String workerJid) {
        List<TeamPermissionDialogs.TeamItem> teamItems = new ArrayList<>();
        // Each permission entry becomes a TeamItem, and isCheck decides whether its team starts
        // out ticked in the dialog.
        for (ProjectTeamPermissionResponse.DataBean bean : data) {
            TeamPermissionDialogs.TeamItem item = new TeamPermissionDialogs.TeamItem();
            item.teamName = bean.getTeamName();
            item.teamId = bean.getTeamJid();
            item.unitName = bean.getCorpName();
            item.checked = bean.isCheck();
            teamItems.add(item);
        }
        TeamPermissionDialogs.PermissionDialog builder = new TeamPermissionDialogs.PermissionDialog(activity)
                .setTitleText(activity.getString(R.string.team_permission_manage))
                .setEnsureText("确认修改")
                .setTeamList(teamItems);
        // The confirm button passes the dialog together with the project and worker ids to
        // confirmTeamPermission.
        builder.setEnsureClickListener(view -> confirmTeamPermission(builder, projectJid, workerJid, view));
        builder.show();
    }

    @Override
    public void showEmpty() {
        // A one-button notice is shown instead of the permission dialog, saying the project has no
        // teams yet.
        final SingleButtonDialogs.SingleButtonBuilder dialog = new SingleButtonDialogs.SingleButtonBuilder(activity)
                .setContentTextLegacy("该项目还未创建班组，无法进行权限设置！")
                .setTitleLegacy(activity.getString(R.string.team_permission_manage))
                .setEnsureTextLegacy("我知道了");
        dialog.setEnsureClickListenerLegacy(view -> closeTipDialog(dialog, view));
        dialog.show();
    }

    @Override
    public void onTeamModified() {
        // Only a toast is shown; the list is not reloaded.
        showToast("操作成功");
    }

    /**
     * 关闭提示弹出框
     */
    private static void closeTipDialog(SingleButtonDialogs.SingleButtonBuilder dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 提交班组权限修改
     */
    private void confirmTeamPermission(TeamPermissionDialogs.PermissionDialog dialog, String projectJid, String workerJid, View v) {
        List<String> selectedIds = dialog.getSelectedIds();
        // With nothing selected, the dialog stays open and a toast asks the user to pick a team;
        // otherwise the dialog closes and the full selection is sent as one modification.
        if (selectedIds.isEmpty()) {
            showToast("请选择班组");
        } else {
            dialog.dismiss();
            ProjectTeamModifyBean modifyBean = new ProjectTeamModifyBean();
            modifyBean.setProjectJid(projectJid);
            modifyBean.setWorkerJid(workerJid);
            modifyBean.setTeamJids(selectedIds);
            presenter.modifyTeam(modifyBean);
        }
    }

    /**
     * 关闭提示弹出框
     */
    private static void dismissTipDialog(SingleButtonDialogs.SingleButtonBuilder dialog, View v) {
        dialog.dismiss();
    }

}
