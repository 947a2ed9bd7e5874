/*
 * Loads a room's hot words for a HotWordContract.View and sends chat over the "DANMU" socket. Both
 * send paths, the edit-text listener and sendChat, work the same way: they check login, then the
 * socket, and build a ChatUp. ChatNormalRegulator then decides whether the message goes out.
 * Unless it is discarded with FLAG_ONE set, the message is echoed locally as a ChatNotify through
 * the ChatListener. loadHotWords stores the room id that notifyChat puts on that echo. The
 * attached view must supply an ActivityHandler for toasts and the login screen.
 */
package com.cymevio.claw.widget.input;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.braberex.socket.core.SocketClient;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.data.model.HttpListData;
import com.quararen.frame.mvp.MvpView;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.R;
import com.cymevio.claw.api.HotwordApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.utils.BitFlags;
import com.cymevio.claw.utils.ChatDiscardReporter;
import com.cymevio.claw.utils.UserConverter;
import com.cymevio.claw.utils.chat.ChatNormalRegulator;
import com.cymevio.claw.utils.chat.ChatStrategy;
import com.cymevio.claw.utils.listener2.EditClickListener;

public class HotWordPresenter extends BaseMvpPresenter<MvpView> {
    private static final String TAG = HotWordPresenter.class.getSimpleName();
    private ChatNormalRegulator chatRegulator = new ChatNormalRegulator();
    private int roomId;

    /**
     * Listener for a send button tied to an EditText. The EditText's tag may hold a User to
     * mention. The field is cleared only after a non-empty message passes the socket checks,
     * whether or not the regulator lets it go out.
     */
    private EditClickListener sendClickListener = (v, editText) -> {
        Logger.d(TAG, "editText=" + editText.getText());
        if (!UserSession.isLoggedIn()) {  //没登录
            // When not logged in, the login screen opens and the message is dropped. The typed
            // text stays in the field.
            LoginActivity.start(((HotWordContract.View) view).getActivityHandler().getActivityContext());
            return;
        }

        if (!TextUtils.isEmpty(editText.getText())) {
            SocketClient client = SocketManager.getSocket("DANMU");
            // A missing client shows a failure toast. A disconnected one starts a reconnect and
            // shows a waiting toast. In both cases the message is dropped, not queued.
            if (client == null) {
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.socket_connected_fail_and_restart);
                return;
            } else if (!client.isConnected()) { // 未连接
                client.reconnect();
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.socket_connect_trying_and_waiting);
                return;
            }

            String content = editText.getText().toString();
            final User user = (User) editText.getTag();//@的用户
            final Msg.ChatUp.Builder builder = Msg.ChatUp.newBuilder();

            builder.setType(0);
            if (user != null) {
                if (content.contains(user.getNickname())) {
                    // The check looks for the bare nickname, but the replacement targets "@" plus
                    // the nickname. Text holding the name without "@" is left as is, yet the user
                    // is still added as a mention.
                    content = content.replace("@" + user.nickname, "\u03ad\u043b");
                }
                builder.addMentions(UserConverter.toProto(user));
            }

            builder.setContent(content);
            // dispatchSend returns a pair: whether to send, and a bit code. When the message is
            // discarded, the code is logged in binary and reported.
            Pair<Boolean, Integer> channelSendResult = chatRegulator.dispatchSend(builder.build());
            boolean willSend = channelSendResult.first;
            int code = channelSendResult.second;

            if (!willSend) {
                Logger.i(TAG, ", [onClick], discarded the chat caused by: " + Integer.toBinaryString(code));
                ChatDiscardReporter.report(code);
            } else {
                SocketManager.sendDanmu(builder.build());
            }

            // 根据拦截结果来决定是否需要本地显示
            if (!willSend && (BitFlags.isFlagSetInt(code, ChatStrategy.FLAG_ONE)) ) {
                Logger.i(TAG, ", [onClick], should NOT show the chat caused by STRATEGY_INTERVAL ...");
            } else {
                if (user != null){
                    // The echo carries the content after the "@" replacement, not the raw typed
                    // text.
                    notifyChat(content, UserConverter.toProto(user));
                }else {
                    notifyChat(content,null);
                }
            }

            editText.setText("");
        }

    };


    @Override
    public void attach(MvpView view) {
        // The cast throws ClassCastException unless the view implements HotWordContract.View.
        attachView((HotWordContract.View) view);
    }

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadHotWords(int id){
        // The id is stored before the request, so later local echoes carry this room even if the
        // request fails.
        this.roomId = id;
        HotwordApi.getHotwordInfo(id, new HttpCallback<HttpListData<String>>() {
            @Override
            public void onSuccess(HttpListData<String> data) {
                onHotWordsLoaded(data);
            }

            public void onHotWordsLoaded(HttpListData<String> list){
                // The view may have detached before the response arrived, so the null check skips
                // the update then.
                if (view != null) {
                    HotWordContract.View theView = (HotWordContract.View) view;
                    theView.showHotWords(list.list);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
            }
        });
    }

    public EditClickListener getSendClickListener() {
        return sendClickListener;
    }

    /**
     * Builds the local echo with the session user as sender and the last room id given to
     * loadHotWords. It is a no-op when no ChatListener is set.
     */
    private void notifyChat(CharSequence content, Msg.User mentionUser) {
        Msg.ChatNotify.Builder builder = Msg.ChatNotify.newBuilder();
        builder.setType(0);
        builder.setContent(content.toString());
        builder.setRoomId(roomId);
        if (mentionUser != null) {
            builder.addMentions(mentionUser);
        }
        builder.setUser(UserConverter.toProtoBuilder(UserSession.getUser()).build());
        if (listener != null) {
            listener.onChatNotify(builder.build());
        }
    }

    public void attachView(HotWordContract.View view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void notifyConnection(boolean isConnected) {
        if (listener != null) {
            listener.onConnectionChanged(isConnected);
        }
    }
    /**
     * Same flow as sendClickListener, but with no mention and no text field to clear. HotWordView
     * uses it for tapped words.
     */
    void sendChat(CharSequence content){
        if (!UserSession.isLoggedIn()) {  //没登录
            LoginActivity.start(((HotWordContract.View) view).getActivityHandler().getActivityContext());
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            SocketClient client = SocketManager.getSocket("DANMU");
            if (client == null) {
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.socket_connected_fail_and_restart);
                return;
            } else if (!client.isConnected()) { // 未连接
                client.reconnect();
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.socket_connect_trying_and_waiting);
                return;
            }

            // This cast throws ClassCastException if the CharSequence is not a String. HotWordView
            // passes the adapter's String.
            String realStr = (String) content;
            final Msg.ChatUp.Builder builder = Msg.ChatUp.newBuilder();

            builder.setType(0);
            builder.setContent(realStr);
            Pair<Boolean, Integer> channelSendResult = chatRegulator.dispatchSend(builder.build());
            boolean willSend = channelSendResult.first;
            int code = channelSendResult.second;

            if (!willSend) {
                Logger.i(TAG, ", [onClick], discarded the chat caused by: " + Integer.toBinaryString(code));
                ChatDiscardReporter.report(code);
            } else {
                SocketManager.sendDanmu(builder.build());
            }

            // 根据拦截结果来决定是否需要本地显示
            if (!willSend && (BitFlags.isFlagSetInt(code, ChatStrategy.FLAG_ONE)) ) {
                Logger.i(TAG, ", [onClick], should NOT show the chat caused by STRATEGY_INTERVAL ...");
            } else {
                    notifyChat(realStr,null);
            }

        }

    }

    /**
     * Only one listener is held; setChatListener replaces any earlier one.
     */
    private ChatListener listener;
    public interface ChatListener{
        void onConnectionChanged(boolean isConnected);
        void onChatNotify(Msg.ChatNotify chatNotify);
    }
    public void setChatListener(ChatListener listener){
        this.listener = listener;
    }

}
