/*
 * Shows a paged list of messages of one type, chosen at newInstance, and opens a detail screen for
 * the message types the code recognises. Tapping an unread row first sends a read request through
 * readMsg. readMsg passes through a 500 ms click throttle before readMsgBody calls the API, and
 * MessageReadCallback then marks that row read. Detail screens opened with
 * REQUEST_CODE_MESSAGE_DETAIL trigger a refresh when they return RESULT_OK. The static initializer
 * builds the readMsg join point, and the first readMsg call caches its @SingleClick annotation, so
 * all instances share both static fields.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.MessageResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ExcAttendActivity;
import com.solravio.jtg.bgt.ui.activity.HiddenDangerDetailActivity;
import com.solravio.jtg.bgt.ui.activity.MessageDetailActivity;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class MessageListFragment extends BaseRecyclerViewFragment<MessageResponse.DataBean.RecordsBean> {

    /**
     * Request code for the screens whose OK result reloads this list in onActivityResult.
     */
    public static final int REQUEST_CODE_MESSAGE_DETAIL = 1;

    /**
     * Sent with each page request; set only by newInstance.
     */
    private int msgType;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the base class's page and pageSize fields directly.
        ApiRequests.getMessages(page, pageSize, msgType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(MessageResponse response) {
                        // Only code 0 with non-null records calls setData. Any other response
                        // leaves the list as it was, and onComplete still dismisses loading.
                        if (response != null && response.getCode() == 0) {
                            MessageResponse.DataBean bean = response.getData();
                            if (bean != null && bean.getRecords() != null) {
                                setData(bean.getRecords());
                            }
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
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        MessageResponse.DataBean.RecordsBean item = getItem(position);
        String workerApplyToProjectJid = item.getWorkerApplyToProjectJid();
        // The read request is sent for every unread row, whatever its type, and before any screen
        // opens.
        if (item.getHasRead() != 1) {
            readMsg(item.getUmSid(), position);
        }
        // dsType picks the screen: 2 opens MessageDetailActivity, 7 and 8 open
        // HiddenDangerDetailActivity in safety or quality mode, and 20 opens ExcAttendActivity.
        // Other values open nothing, and each case returns early when the target jid is empty.
        switch (item.getDsType()) {
            case 2:
                if (TextUtils.isEmpty(workerApplyToProjectJid)) return;
                MessageDetailActivity.start(this, workerApplyToProjectJid, REQUEST_CODE_MESSAGE_DETAIL);
                break;
            case 7:
                if (TextUtils.isEmpty(workerApplyToProjectJid)) return;
                HiddenDangerDetailActivity
                        .startForFragment(ManagementMode.SAFETY_MANAGEMENT,
                                this,
                                workerApplyToProjectJid,
                                0,
                                REQUEST_CODE_MESSAGE_DETAIL);
                break;
            case 8:
                if (TextUtils.isEmpty(workerApplyToProjectJid)) return;
                HiddenDangerDetailActivity
                        .startForFragment(ManagementMode.QUALITY_CONTROL,
                                this,
                                workerApplyToProjectJid,
                                0,
                                REQUEST_CODE_MESSAGE_DETAIL);
                break;
            case 20:
                if (TextUtils.isEmpty(workerApplyToProjectJid)) return;
                // This screen uses request code 153 instead of REQUEST_CODE_MESSAGE_DETAIL, so its
                // result does not match the check in onActivityResult and causes no refresh here.
                ExcAttendActivity.start(this,
                        workerApplyToProjectJid,
                        153);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a canceled detail screen or a different request code leaves
        // the list alone.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MESSAGE_DETAIL) {
            refresh();
        }
    }

    public void clearList() {
        clearData();
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, MessageResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        Context ctx = helper.itemView.getContext();
        helper.setText(R.id.time, item.getCreateTime());
        // The name is rendered as HTML, so tags in it become styling rather than text.
        helper.setText(R.id.title, Html.fromHtml(item.getName()));
        String itemTitle = "";
        int dsType = item.getDsType();
        // Types 7 and 8 get a fixed suffix appended to the description, and the suffix is
        // highlighted in the theme color.
        if (dsType == 7 || dsType == 8) {
            itemTitle = "查看详情";
        }
        String desc = item.getDescs() + itemTitle;
        // The highlight runs from the last occurrence of the suffix to the end. With a 3-character
        // description and a 4-character suffix, the text is 7 long and the range is 3 to 7. When
        // the suffix is empty, lastIndexOf returns the length and the range is empty.
        SpannableString targetText = ColorSpanUtils.highlight(desc,
                ContextCompat.getColor(ctx, R.color.theme_color),
                desc.lastIndexOf(itemTitle),
                desc.lastIndexOf(itemTitle) + itemTitle.length());
        // Without a suffix the plain string is used and the span is discarded.
        helper.setText(R.id.content, TextUtils.isEmpty(itemTitle) ? desc : targetText);
        // Read (hasRead == 1) and unread messages use different colors, for both title and
        // content.
        helper.setTextColor(R.id.content, ContextCompat.getColor(
                ctx,
                item.getHasRead() == 1 ? R.color.FF6666 : R.color.FF3333));
        helper.setTextColor(R.id.title, ContextCompat.getColor(
                ctx,
                item.getHasRead() == 1 ? R.color.FF6666 : R.color.FF3333));
        // setGone shows the arrow when its flag is true, so only types 2, 7 and 8 display it; type
        // 20 opens a screen without showing it.
        helper.setGone(R.id.iv_right, needsDetailButton(dsType));
    }

    /**
     * Changes only the loaded items; no request is sent from here.
     */
    public void markAllRead() {
        for (MessageResponse.DataBean.RecordsBean item : adapter.getData()) {
            item.setHasRead(1);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean needsDetailButton(int dsType) {
        return dsType == 2 || dsType == 7 || dsType == 8;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_message_list_layout;
    }

    public static MessageListFragment newInstance(int msgType) {
        MessageListFragment fragment = new MessageListFragment();
        fragment.msgType = msgType;
        return fragment;
    }

    // Join point of the @SingleClick advice woven around readMsg
    private static JoinPoint.StaticPart readMsgStaticPart;

    @SingleClick
    private void readMsg(String msgId, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(readMsgStaticPart, this, this, msgId,
                    Conversions.intObject(position));
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The annotation is looked up by reflection only once and then kept in the static
            // field. The lookup must name readMsg's exact parameter types, or getDeclaredMethod throws.
            Annotation annotation = MessageListFragment.annotation;
            // The first call reads the annotation, and later calls reuse the static copy.
            if (annotation == null) {
                annotation = MessageListFragment.class
                        .getDeclaredMethod("readMsg", String.class, int.class)
                        .getAnnotation(SingleClick.class);
                MessageListFragment.annotation = annotation;
            }
            readMsgWithSingleClick(
                    this,
                    msgId,
                    position,
                    joinPoint,
                    aspect,
                    proceedingJoinPoint,
                    (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any exception, including checked ones from the reflective lookup, leaves here
            // unchanged. Writing throw in front of the call lets Java treat it as never returning.
            throw rethrow(thrown);
        }
    }

    /**
     * Holds the real work of readMsg: a read request whose result goes to MessageReadCallback
     * along with the clicked row position.
     */
    private static void readMsgBody(MessageListFragment fragment, String msgId, int position,
            JoinPoint joinPoint) {
        ApiRequests.readMessage(msgId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MessageReadCallback(fragment, position));
    }

    private static void readMsgWithSingleClick(MessageListFragment fragment, String msgId, int position,
            JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint,
            SingleClick singleClick) {
        // Ignores a repeated click within 500 ms
        if (ClickThrottle.isFastClick(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }
        // Failures while starting the request are printed and swallowed, so the click does not
        // crash. Errors after subscription go to the callback instead.
        try {
            readMsgBody(fragment, msgId, position, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as it is. At the call site T is inferred as an unchecked type, which is why no
        // throws clause is needed.
        throw (T) thrown;
    }

    private static Annotation annotation;

    static {
        // This runs at class load, so readMsgStaticPart is set before any readMsg call reaches
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Builds the static description of readMsg, made of the declaring class, the parameter types
     * and names, and the void return. Factory.makeJP later pairs it with each call's arguments.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MessageListFragment.java", MessageListFragment.class);
        readMsgStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "2",
                        "readMsg",
                        "com.solravio.jtg.bgt.ui.fragment.MessageListFragment",
                        "java.lang.String:int",
                        "msgId:position",
                        "",
                        "void"), 91);
    }
}
