/*
 * Builds the package-status dialogs for a project: expired, due soon, upgrade, renew, trial
 * expired, a call prompt and a joint warning built from the DataBean's worker-manage fails. Each
 * public builder composes the text, and four of them turn the service phone number into a
 * ClickableSpan that dials it through PhoneUtils. Click listeners route to the private handlers
 * below. Ensure handlers that dismiss the dialog then open the recharge or upgrade screen for the
 * project's jid, passing the caller's requestCode. The due-soon, renew and joint-warning dialogs
 * add dismiss listeners that append the project jid to a comma-separated "not remind" list kept in
 * SpHelper.
 */
package com.solravio.jtg.bgt.helper;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.ui.activity.RechargePackagesActivity;
import com.solravio.jtg.bgt.ui.activity.UpgradePackageActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.DueSoonDialog;
import com.solravio.jtg.bgt.ui.dialog.JointWarningDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.UpgradePackageDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.SpHelper;

import java.util.Calendar;

public class PackageDialogHelper {

    /**
     * Log tag used only by the dismiss-listener handlers below.
     */
    private static final String logTag = "DialogHelper";

    /**
     * Builds a single-button expiry dialog whose ensure button leads to recharge. requireContext
     * throws IllegalStateException when the fragment is not attached, so this must be called while
     * it is attached.
     */
    public static BaseDialog.Builder buildExpiredDialog(Fragment baseFragment, ChooseProjectResponse.PackageInfo packageInfo, int requestCode) {
        String jtgTel = baseFragment
                .getString(R.string.jtg_tel);
        String content = "本项目服务已到期，为了不影响您正常使用，请尽快续费。如有疑问请咨询" + jtgTel;
        SpannableString builder = new SpannableString(content);
        // The span runs from the first occurrence of jtgTel to its end. For example, an
        // 11-character number starting at index k covers [k, k+11). SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(baseFragment.getContext(), jtgTel);
            }
        }, content.indexOf(jtgTel), content.indexOf(jtgTel) + jtgTel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SingleButtonDialogs.SingleButtonBuilder(baseFragment.requireContext())
                .setTitle("到期提醒")
                .setContent(builder)
                .setEnsureText("立即续费")
                .setClickListener(R.id.tv_ensure, (dialog, view)
                        ->

                        rechargeFromExpired(baseFragment, packageInfo, requestCode, dialog, view));
    }

    /**
     * Builds the due-soon dialog using the package's end time and remaining days. The returned
     * builder carries its own "don't remind" checkbox, which the dismiss listener reads.
     */
    public static BaseDialog.Builder buildDueSoonDialog(Fragment baseFragment, ChooseProjectResponse.PackageInfo packageInfo, int requestCode) {
        String jtgTel = baseFragment.getString(R.string.jtg_tel);
        String content = "此项目服务期限将于" + packageInfo.getEndTime() + "到期，剩余有效期不足" + packageInfo.getDays() + "天，为了不影响您正常使用，请提前续费。如有疑问请咨询" + jtgTel;
        SpannableString builder = new SpannableString(content);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(baseFragment.getContext(), jtgTel);
            }
        }, content.indexOf(jtgTel), content.indexOf(jtgTel) + jtgTel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DueSoonDialog.DueSoonBuilder dueSoonBuilder = new DueSoonDialog.DueSoonBuilder(baseFragment.getContext());
        // 套餐类型为 2 时隐藏确认按钮
        View tvCancel = dueSoonBuilder.findViewById(R.id.tv_ensure);
        // Any other type value leaves the button visible. For type 2, rechargeFromDueSoon
        // therefore cannot be reached through the button.
        tvCancel.setVisibility(packageInfo.getType() == 2 ? View.GONE : View.VISIBLE);

        // The dismiss listener fires however the dialog closes, through cancel, ensure or
        // otherwise, so the checkbox state is saved on every path. It receives the builder itself
        // because the checkbox lives there.
        dueSoonBuilder.setContent(builder)
                .setOnDismissListener(dialog -> saveDueSoonRemindState(dueSoonBuilder, packageInfo, dialog))
                .setClickListener(R.id.tv_cancel, (dialog, view) -> dismissDueSoonDialog(dialog, view))
                .setClickListener(R.id.tv_ensure, (dialog, view) -> rechargeFromDueSoon(baseFragment, packageInfo, requestCode, dialog, view));
        return dueSoonBuilder;
    }

    /**
     * The ensure handler only dials and does not dismiss, so the dialog stays open after the call
     * is started. No cancel listener is set here.
     */
    public static BaseDialog.Builder buildCallDialog(Activity activity) {
        String jtgTel = activity.getString(R.string.jtg_tel);
        return new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                .setEnsureText("拨打电话")
                .setClickListener(R.id.tv_ensure, (dialog, view) -> dialPhoneFromWarning(activity, jtgTel, dialog, view))
                .setCancelText("暂不需要")
                .setContentText("本项目服务已到期，为了不影响您正常使用，请尽快续费，如有疑问请咨询：" + jtgTel);
    }

    /**
     * dataBean must be non-null: its fails fill the dialog, and its project jid is read on
     * dismiss.
     */
    public static JointWarningDialog.WarningDialogBuilder buildJointWarningDialog(Context context, ChooseProjectResponse.DataBean dataBean) {
        JointWarningDialog.WarningDialogBuilder jointWarningDialog = new JointWarningDialog.WarningDialogBuilder(context);
        jointWarningDialog.setFails(dataBean.getWorkerManageFails())
                .setOnDismissListener(dialog -> saveJointWarningRemindState(jointWarningDialog, dataBean, dialog));
        return jointWarningDialog;
    }

    /**
     * remainCount decides the wording. With max 50 and used 45, remainCount is 5 and tip2 also
     * shows the 5. With 50 and 50 it is 0, and tip3 is used without a remaining count. A negative
     * value also falls to tip3.
     */
    public static BaseDialog.Builder buildUpgradeDialog(Activity activity, ChooseProjectResponse.PackageInfo packageInfo, int requestCode) {
        String jtgTel = activity.getString(R.string.jtg_tel);
        int remainCount = packageInfo.getMaxAuthPeople() - packageInfo.getAuthPeople();
        String content = remainCount > 0 ?
                activity.getString(R.string.package_upgrade_tip2,
                        packageInfo.getPackageName(),
                        packageInfo.getMaxAuthPeople(),
                        packageInfo.getAuthPeople(),
                        remainCount,
                        jtgTel
                ) :
                activity.getString(R.string.package_upgrade_tip3,
                        packageInfo.getPackageName(),
                        packageInfo.getMaxAuthPeople(),
                        packageInfo.getAuthPeople(),
                        jtgTel
                );
        // Both format strings must put jtgTel into the text. Otherwise indexOf returns -1 and
        // setSpan rejects the range.
        SpannableString builder = new SpannableString(content);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(activity, jtgTel);
            }
        }, content.indexOf(jtgTel), content.indexOf(jtgTel) + jtgTel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Cancel only dismisses. Ensure dismisses and then opens UpgradePackageActivity from the
        // activity.
        return new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                .setTitle("温馨提示")
                .setContent(builder)
                .setCancelText("再等等")
                .setClickListener(R.id.tv_cancel, (dialog, view) -> dismissDialog(dialog, view))
                .setEnsureText("升级套餐")
                .setClickListener(R.id.tv_ensure, (dialog, view) -> upgradeFromActivity(activity, packageInfo, requestCode, dialog, view));
    }

    /**
     * Uses the same text rules as buildUpgradeDialog but is fragment-based. It shows the text in
     * an UpgradePackageDialog whose "don't remind" choice is saved on dismiss, and it starts the
     * upgrade from the fragment.
     */
    public static BaseDialog.Builder buildRenewDialog(Fragment baseFragment, ChooseProjectResponse.PackageInfo packageInfo, int requestCode) {
        String jtgTel = baseFragment.getString(R.string.jtg_tel);
        int remainCount = packageInfo.getMaxAuthPeople() - packageInfo.getAuthPeople();
        String content = remainCount > 0 ?
                baseFragment.getString(R.string.package_upgrade_tip2,
                        packageInfo.getPackageName(),
                        packageInfo.getMaxAuthPeople(),
                        packageInfo.getAuthPeople(),
                        remainCount,
                        jtgTel
                ) :
                baseFragment.getString(R.string.package_upgrade_tip3,
                        packageInfo.getPackageName(),
                        packageInfo.getMaxAuthPeople(),
                        packageInfo.getAuthPeople(),
                        jtgTel
                );
        SpannableString builder = new SpannableString(content);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(baseFragment.getContext(), jtgTel);
            }
        }, content.indexOf(jtgTel), content.indexOf(jtgTel) + jtgTel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UpgradePackageDialogs.UpgradePackageDialog upgradePackageDialog = new UpgradePackageDialogs.UpgradePackageDialog(
                baseFragment.getContext());
        upgradePackageDialog
                .setContentWithLinks(builder)
                .setOnDismissListener(dialog -> saveRenewRemindState(upgradePackageDialog, packageInfo, dialog))
                .setClickListener(R.id.tv_cancel, (dialog, view) -> dismissRenewDialog(dialog, view))
                .setClickListener(R.id.tv_ensure, (dialog, view) -> upgradeFromFragment(baseFragment, packageInfo, requestCode, dialog, view));
        return upgradePackageDialog;
    }

    /**
     * Like buildCallDialog, the ensure handler dials without dismissing.
     */
    public static BaseDialog.Builder buildTrialExpiredDialog(Activity activity) {
        String jtgTel = activity.getString(R.string.jtg_tel);
        return new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                .setEnsureText("拨打电话")
                .setClickListener(R.id.tv_ensure, (dialog, view) -> dialPhone(activity, jtgTel, dialog, view))
                .setCancelText("暂不需要")
                .setContentText("您试用已到期，请联系平台开通服务" + jtgTel);
    }

    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Used by the expired dialog's ensure button.
     */
    private static void rechargeFromExpired(Fragment fragment,
                                            ChooseProjectResponse.PackageInfo packageInfo,
                                            int requestCode,
                                            BaseDialog dialog,
                                            View view) {
        // The dialog is dismissed before the recharge screen for this project's jid starts with
        // requestCode.
        dialog.dismiss();
        RechargePackagesActivity.start(fragment, packageInfo.getProjectJid(), requestCode);
        dialog.dismiss();
    }

    private static void dismissDueSoonDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Used only by the due-soon ensure button, which is hidden when the package type is 2.
     */
    private static void rechargeFromDueSoon(Fragment fragment,
                                            ChooseProjectResponse.PackageInfo packageInfo,
                                            int requestCode,
                                            BaseDialog dialog, View view) {
        dialog.dismiss();
        RechargePackagesActivity.start(fragment, packageInfo.getProjectJid(), requestCode);
    }

    /**
     * When the box is checked, appends the project jid to the stored list. For example, nothing
     * stored plus jid 12 gives "12", and then jid 34 gives "12,34". Each checked dismissal appends
     * again, so the same jid can appear more than once. When the box is unchecked, nothing is
     * written.
     */
    private static void saveDueSoonRemindState(DueSoonDialog.DueSoonBuilder dueSoonDialog,
                                               ChooseProjectResponse.PackageInfo packageInfo,
                                               BaseDialog dialog) {
        boolean remindChecked = dueSoonDialog.isRemindChecked();
        Log.d(logTag, "onDismiss() called with: dialog = [" + remindChecked + "]");
        if (remindChecked) {
            // 记住不再提醒的项目id
            SpHelper spUtils = MyApplication.getInstance().getSpUtils();
            // The empty default means nothing has been stored yet. The cast assumes the value
            // under this key was written as a String, as the putValue below does.
            String notRemindList = (String) spUtils.getValue("due_soon_not_remind_list", "");
            // A comma is added only when the list already has content, so no leading separator is
            // written.
            notRemindList = notRemindList.length() > 0 ? notRemindList + ("," + packageInfo.getProjectJid()) : notRemindList + packageInfo.getProjectJid();
            Log.d(logTag, "onDismiss() called with: 不需要再提醒的项目id = " + notRemindList);
            spUtils.putValue("due_soon_not_remind_list", notRemindList);
        }
    }

    /**
     * Works the same as saveDueSoonRemindState but writes to its own key, so renew and due-soon
     * choices are tracked separately per project jid.
     */
    private static void saveRenewRemindState(UpgradePackageDialogs.UpgradePackageDialog upgradePackageDialog,
                                             ChooseProjectResponse.PackageInfo packageInfo,
                                             BaseDialog dialog) {
        boolean remindChecked = upgradePackageDialog.isRemindChecked();
        Log.d(logTag, "onDismiss() called with: dialog = [" + remindChecked + "]");
        if (remindChecked) {
            // 记住不再提醒的项目id
            SpHelper spUtils = MyApplication.getInstance().getSpUtils();
            String notRemindList = (String) spUtils.getValue("renew_not_remind_list", "");
            notRemindList = notRemindList.length() > 0 ? notRemindList + ("," + packageInfo.getProjectJid()) : notRemindList + packageInfo.getProjectJid();
            Log.d(logTag, "onDismiss() called with: 不需要再提醒的项目id = " + notRemindList);
            spUtils.putValue("renew_not_remind_list", notRemindList);
        }
    }

    private static void dismissRenewDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dials only. The dialog stays open, and the dialog and view arguments are not used.
     */
    private static void dialPhoneFromWarning(Activity activity, String jtgTel, BaseDialog dialog, View view) {
        PhoneUtils.callPhone(activity, jtgTel);
    }

    /**
     * On a checked dismissal it also records today's date as yyyy-MM-dd. That one value is shared
     * by every jid in the list and overwritten on each checked dismissal.
     */
    private static void saveJointWarningRemindState(JointWarningDialog.WarningDialogBuilder warningDialog, ChooseProjectResponse.DataBean dataBean,
                                                    BaseDialog dialog) {
        boolean remindChecked = warningDialog.isRemindChecked();
        Log.d(logTag, "onDismiss() called with: dialog = [" + remindChecked + "]");
        if (remindChecked) {
            // 记住不再提醒的项目id
            SpHelper spUtils = MyApplication.getInstance().getSpUtils();
            String notRemindList = (String) spUtils.getValue("joint_warning_remind_list", "");
            // 记录提醒的时间
            String formatDate = DateUtil.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
            spUtils.putValue("joint_warning_remind_time", formatDate);
            notRemindList = notRemindList.length() > 0 ? notRemindList + ("," + dataBean.getProjectJid()) : notRemindList + dataBean.getProjectJid();
            Log.d(logTag, "onDismiss() called with: 不需要再提醒的项目id = " + notRemindList);
            spUtils.putValue("joint_warning_remind_list", notRemindList);
        }
    }

    /**
     * Same behaviour as dialPhoneFromWarning, used by the trial-expired dialog.
     */
    private static void dialPhone(Activity activity, String jtgTel, BaseDialog dialog, View view) {
        PhoneUtils.callPhone(activity, jtgTel);
    }

    /**
     * Dismisses first, then starts the upgrade screen from the activity with the project jid and
     * requestCode.
     */
    private static void upgradeFromActivity(Activity activity, ChooseProjectResponse.PackageInfo packageInfo,
                                            int requestCode, BaseDialog dialog, View view) {
        dialog.dismiss();
        UpgradePackageActivity.startFromActivity(activity, packageInfo.getProjectJid(), requestCode);
    }

    /**
     * The fragment variant, used by the renew dialog, so the start goes through the fragment
     * rather than its activity.
     */
    private static void upgradeFromFragment(Fragment fragment, ChooseProjectResponse.PackageInfo packageInfo,
                                            int requestCode, BaseDialog dialog, View view) {
        dialog.dismiss();
        UpgradePackageActivity.startFromFragment(fragment, packageInfo.getProjectJid(), requestCode);
    }
}
