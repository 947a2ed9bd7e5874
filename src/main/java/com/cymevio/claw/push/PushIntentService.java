/*
 * Receives messages and command results from the Getui push SDK. A transmitted message's payload
 * is parsed as JSON into PushPayload. Only payloads with both url and content are recorded as an
 * EventPushReceived, shown as a notification and acknowledged with received feedback. Tapping the
 * notification opens PushResultActivity with a PushInfo. Command results are dispatched by action
 * code to handlers that only log a readable text for the result code, and the other callbacks log
 * or do nothing.
 */
package com.cymevio.claw.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.gallania.base.mta.event.EventPushReceived;
import com.quararen.base.lifecycle.ForegroundObserver;
import com.cymevio.claw.R;
import com.cymevio.claw.models.push.PushInfo;
import com.cymevio.claw.models.push.PushPayload;

import java.util.Date;

/**
 * 继承 GTIntentService 接收来自个推的消息与命令回执
 */
public class PushIntentService extends GTIntentService {

    /**
     * Log tag shared by every log call here, including the static notification builder.
     */
    private static final String LOG_TAG = "GetuiSdkDemo";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.debug(LOG_TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.info(LOG_TAG, "onReceiveClientId -> clientid = " + clientid);
    }

    /**
     * Runs once per transmitted message. It sends a feedback message first, then logs the ids,
     * then parses the payload. A null payload, a null parse result, or a payload missing url or
     * content is only logged, so no notification or received feedback follows.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        String tips = "call sendFeedbackMessage = ";
        // The boolean only tells whether the SDK accepted the call, and it is logged below.
        boolean ret = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Logger.debug(LOG_TAG, tips + (ret ? "success" : "failed"));

        Logger.debug(LOG_TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkg + "\ncid = " + cid);

        if (payload == null) {
            Logger.info(LOG_TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, so the JSON must arrive in that encoding.
            String data = new String(payload);
            Logger.debug(LOG_TAG, "receiver payload = " + data);
            // A null result is handled below the same way as a missing url or content.
            PushPayload pushPayload = JsonUtil.fromJson(data, PushPayload.class);
            if (null == pushPayload || TextUtils.isEmpty(pushPayload.url)
                    || TextUtils.isEmpty(pushPayload.content)) {
                Logger.info(LOG_TAG, ", [onReceive], "+ "null == pushPayload || TextUtils.isEmpty(pushPayload.url) " +
                        "|| TextUtils.isEmpty(pushPayload.content) ...");
            } else {
                // PushInfo carries the ids along with the payload, so the tap handler can open the
                // url and send click feedback with the same task and message ids.
                PushInfo info = new PushInfo();
                info.taskId = taskid;
                info.messageId = messageid;
                info.payload = pushPayload;
                new EventPushReceived().setMessageId(messageid)
                        .setTaskId(taskid)
                        .setContent(pushPayload.content)
                        .setUrl(pushPayload.url)
                        .setTime(new Date())
                        .sendEvent();
                // The notification is shown before the received feedback is sent, so an exception
                // while building it skips that feedback.
                showPushNotification(context, info);
                // 发送消息已收到的回执
                PushFeedbackHelper.sendReceivedFeedback(context, taskid, messageid);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.debug(LOG_TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.debug(LOG_TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Each branch casts to the message type its handler expects. Any other action is only
        // logged by the line above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Left empty: notification-type messages get no handling or feedback here. Only the
     * transmitted messages above are processed.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Turns the set-tag result code into readable text, used only in the log. The code string must
     * parse as an integer, or Integer.valueOf throws. An unlisted code keeps the initial text; for
     * example, 20007 logs '设置标签失败，未知异常'.
     */
    private void handleSetTagResult(SetTagCmdMessage cmdMessage) {
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        String text = "设置标签失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "接口调用成功";
                break;
            case 20001:
                text = "接口调用失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败，频率过快";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败，未知异常";
                break;
            case 20006:
                text = "接口调用失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        Logger.debug(LOG_TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Same scheme for bind-alias results, which follow the bindAlias call in
     * GetuiPushHelper.bindUserAlias. Any code outside the listed cases logs the initial failure
     * text.
     */
    private void handleBindAliasResult(BindAliasCmdMessage cmdMessage) {
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        String text = "绑定别名失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "绑定别名成功";
                break;
            case 30001:
                text = "绑定别名失败，请求频次超限";
                break;
            case 30002:
                text = "绑定别名失败，参数错误";
                break;
            case 30003:
                text = "绑定别名失败，请求被过滤";
                break;
            case 30004:
                text = "取消绑定别名失败，未知异常";
                break;
            case 30005:
                text = "绑定别名失败，未获取到cid";
                break;
            case 30006:
                text = "绑定别名失败，网络错误";
                break;
            case 30007:
                text = "绑定别名失败，别名无效";
                break;
            case 30008:
                text = "绑定别名失败，sn无效";
                break;
            default:
                break;
        }

        Logger.debug(LOG_TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Logs the result of the unBindAlias call that GetuiPushHelper makes when the session user
     * changes, using the same parse-and-fallback rules.
     */
    private void handleUnBindAliasResult(UnBindAliasCmdMessage cmdMessage) {
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        String text = "取消绑定别名失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "取消绑定别名成功";
                break;
            case 30001:
                text = "取消绑定别名失败，请求频次超限";
                break;
            case 30002:
                text = "取消绑定别名失败，参数错误";
                break;
            case 30003:
                text = "取消绑定别名失败，请求被过滤";
                break;
            case 30004:
                text = "取消绑定别名失败，未知异常";
                break;
            case 30005:
                text = "取消绑定别名失败，未获取到cid";
                break;
            case 30006:
                text = "取消绑定别名失败，网络错误";
                break;
            case 30007:
                text = "取消绑定别名失败，别名无效";
                break;
            case 30008:
                text = "取消绑定别名失败，sn无效";
                break;
            default:
                break;
        }

        Logger.debug(LOG_TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Logs the SDK's report for a feedback message, such as those PushFeedbackHelper sends.
     * Nothing else acts on the result.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Logger.debug(LOG_TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Builds and posts the notification for one parsed push. It needs info.payload to be non-null
     * with content set, which the caller's check ensures.
     */
    private static void showPushNotification(Context context, PushInfo info) {
        Log.i(LOG_TAG, "notificationLive");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent launchIntent = new Intent(context, PushResultActivity.class);
        launchIntent.putExtra(PushResultActivity.PUSH_INFO_EXTRA, info);
        // The same id 0x01 goes to notify below and to the activity, which cancels it on tap.
        // Because the id is fixed, each new push replaces the earlier notification instead of
        // stacking.
        launchIntent.putExtra(PushResultActivity.NOTIFY_ID_EXTRA, 0x01);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent, so a tap
        // always delivers the latest PushInfo.
        PendingIntent pi = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Priority is HIGH while the app is in the foreground and LOW otherwise. setAutoCancel
        // also removes the notification when it is tapped.
        boolean isForeground = ForegroundObserver.getInstance().isForeground();
        notificationManager.notify(0x01, new NotificationCompat.Builder(context)
                .setContentIntent(pi)
                .setPriority(isForeground ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_LOW)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.push))
                .setSmallIcon(R.mipmap.push_small)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(info.payload.content)
                .build());
    }
}
