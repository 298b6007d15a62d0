/*
 * Handles MobPush callbacks, each of which logs its arguments. Only opening a notification does
 * more: it reads sendType from the message extras. For security or quality it opens
 * SafetyManagementMainActivity with the other extras copied over, and for badAttend it opens
 * MessageListActivity. Any other sendType launches nothing.
 */
package push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.ui.activity.MessageListActivity;
import com.solravio.jtg.bgt.ui.activity.SafetyManagementMainActivity;

public class CustomPushReceiver implements MobPushReceiver {
    private static final String TAG = "Mob-CustomMobPushReceiver";

    /**
     * Joins with tabs: {"a","b"} gives "a\tb", a null array gives an empty string, and null
     * elements become the text "null".
     */
    private String arrayToString(String[] a){
        StringBuilder sb = new StringBuilder();
        if (a != null) {
            for(int i = 0; i < a.length; i++){
                String str = a[i];
                if(i != 0){
                    sb.append("\t");
                }
                sb.append(str);
            }
        }
        return sb.toString();
    }

    /**
     * 接收到推送下来的自定义消息
     *
     * @param message 消息实体 {@link MobPushCustomMessage}
     */
    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
        Log.d(TAG, "onCustomMessageReceive() called with: context = [" + context + "], message = [" + message + "]");
        message.getMessageId();
        message.getContent();
    }

    /**
     * 处理点击事件
     *
     * @param message 消息实体 {@link MobPushNotifyMessage}
     */
    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
        Log.d(TAG, "onNotifyMessageOpenedReceive() called with: context = [" + context + "], message = [" + message + "]");
        message.getMobNotifyId();
        message.getMessageId();
        message.getTitle();
        message.getContent();


        // Comparing from the constant side means a missing sendType, read as null, matches no
        // branch and nothing is launched.
        String sendType = message.getExtrasMap().get("sendType");
        if("security".equals(sendType) || "quality".equals(sendType)){//安全质量推送
            Intent jump1 = new Intent(context, SafetyManagementMainActivity.class);
            jump1.putExtra("from", "push");
            // type and status go through ParseUtils.parseIntOrDefault with 0 as the fallback; type
            // is then mapped by ManagementMode.getState, while status is sent as an int.
            jump1.putExtra("type", ManagementMode.getState(ParseUtils.parseIntOrDefault(message.getExtrasMap().get("type"),0)));
            jump1.putExtra("projectName", message.getExtrasMap().get("projectName"));
            jump1.putExtra("projectJid", message.getExtrasMap().get("projectJid"));
            jump1.putExtra("status", ParseUtils.parseIntOrDefault(message.getExtrasMap().get("status"),0));
            jump1.putExtra("jid", message.getExtrasMap().get("jid"));
            // NEW_TASK is required because this context is not an activity. CLEAR_TOP with
            // SINGLE_TOP reuses an existing SafetyManagementMainActivity in the task, clearing
            // activities above it, and hands it the intent through onNewIntent.
            jump1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(jump1);
        }else if("badAttend".equals(sendType)){

            Intent jump1 = new Intent(context, MessageListActivity.class);
            // No extras are passed, and SINGLE_TOP reuses the screen only when it is already on
            // top.
            jump1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(jump1);
        }
    }

    /**
     * 接收通知回调
     *
     * @param message 消息实体
     */
    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
        Log.d(TAG, "onNotifyMessageReceive() called with: context = [" + context + "], message = [" + message + "]");
        message.getMobNotifyId();
        message.getMessageId();
        message.getTitle();
        message.getContent();
    }

    /**
     * 标签回调
     *
     * @param tags      标签列表
     */
    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        // Tags are written as one tab-joined string through arrayToString.
        Log.d(TAG, "onTagsCallback() called with: context = [" + context + "], tags = [" + arrayToString(tags) + "], operation = [" + operation + "], errorCode = [" + errorCode + "]");

    }

    /**
     * 别名回调
     *
     * @param alias     别名
     */
    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        Log.d(TAG, "onAliasCallback() called with: context = [" + context + "], alias = [" + alias + "], operation = [" + operation + "], errorCode = [" + errorCode + "]");

    }
}
