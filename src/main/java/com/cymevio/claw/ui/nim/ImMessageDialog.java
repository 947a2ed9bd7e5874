/*
 * Shows a one-to-one chat as a dialog fragment, with an input panel and a message list built on
 * one shared session container and this fragment as their ModuleProxy. onCreate reads the session
 * id and type from the arguments, dismisses for anything other than a non-empty P2P session, picks
 * the title name and asks the SDK to fetch the peer's user info. onViewCreated then builds both
 * panels and registers with EventBus and the incoming-message observer; onDestroyView undoes both
 * registrations. onResume and onPause set or clear the SDK's chatting account and forward to the
 * panels. Outgoing messages pass a content check before they are sent or only saved locally.
 */
package com.cymevio.claw.ui.nim;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.app.EmojiAction;
import com.netease.nim.uikit.app.ImCheckSender;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.claw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImMessageDialog extends BaseDialogFragment implements ModuleProxy {

    private static final String TAG = "ImMessageDialog";

    /**
     * Argument keys for the session id and type; the nickname is stored under the plain key
     * "nickname".
     */
    private static final String SESSION_ID_KEY = "ImMessageDialog:sessionId";
    private static final String SESSION_TYPE_KEY = "ImMessageDialog:type";
    //加入一个变量，记录最新的sessionId
    private String sessionId = "";
    /**
     * Set in onCreate; after the checks there it can only be P2P.
     */
    private SessionTypeEnum sessionType;
    //对方的显示名称
    private String displayName;
    //聊天窗口的面板
    private com.netease.nim.uikit.session.module.input.InputPanel chatPanel;
    //在线消息和历史消息显示的panel
    private com.netease.nim.uikit.session.module.list.MessageListPanelEx messagePanel;
    //展示对方名字的textview
    private TextView titleView;

    /**
     * Stores the three values in the fragment arguments, where onCreate reads them back.
     */
    public static ImMessageDialog newInstance(String sessionId, String sessionName,
                                              SessionTypeEnum sessionType) {
        Bundle args = new Bundle();
        args.putString(SESSION_ID_KEY, sessionId);
        args.putString("nickname", sessionName);
        args.putSerializable(SESSION_TYPE_KEY, sessionType);
        ImMessageDialog fragment = new ImMessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ImMessageDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_message, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Back is consumed only on its first key event (repeat count 0) and only when
        // chatPanel.collapse(true) returns true; otherwise normal dialog back handling runs. chatPanel
        // stays null until onViewCreated, hence the null check.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> chatPanel != null && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && chatPanel.collapse(true));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // With no arguments at all, onCreate returns earlier and sessionId keeps its empty
        // default.
        sessionId = arguments.getString(SESSION_ID_KEY);
        sessionType = (SessionTypeEnum) arguments.getSerializable(SESSION_TYPE_KEY);

        // An empty id or a missing type closes the dialog before any panel is built for it.
        if (TextUtils.isEmpty(sessionId) || sessionType == null) {
            dismiss();
            return;
        }
        // Any type other than P2P shows the not-supported toast and closes the dialog.
        if (sessionType != SessionTypeEnum.P2P) {
            ToastUtil.show(getActivity(), R.string.current_version_not_support);
            dismiss();
            return;
        }


        //从缓存中取对方的名称
        String name = com.netease.nim.uikit.uinfo.UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        //缓存里有名称就用缓存的，否则用传入的昵称
        if (!TextUtils.isEmpty(name) && !sessionId.equals(name)) {
            // A cached name equal to the session id, such as "abc" for session "abc", counts as no
            // name, so the nickname argument is used instead.
            displayName = name;
        } else {
            displayName = arguments.getString("nickname");
        }

        //去服务器获取对方不在缓存里面的情况，主动去服务器拿
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(sessionId));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both panels share this container, and passing this makes the fragment receive their
        // sendMessage, expand, collapse and long-click calls.
        com.netease.nim.uikit.session.module.Container panelParams = new com.netease.nim.uikit.session.module.Container(getActivity(), sessionId, sessionType, this);

        chatPanel = new com.netease.nim.uikit.session.module.input.InputPanel(panelParams, view, createPanelItems());

        messagePanel = new com.netease.nim.uikit.session.module.list.MessageListPanelEx(panelParams, view, false, false);

        view.findViewById(R.id.back).setOnClickListener(v -> dismiss());
        titleView = view.findViewById(R.id.title);
        chatPanel.switchAccount(sessionId);

        // Registered once per view; onDestroyView unregisters, so a rebuilt view registers again
        // without duplicates.
        EventBus.getDefault().register(this);

        // Must run after titleView is looked up; displayName was chosen in onCreate.
        setTitle(displayName);


        // Paired with registerMessageObserver(false) in onDestroyView.
        registerMessageObserver(true);
    }


    private void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerMessageObserver(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the chatting account while the dialog is not in front; onResume sets it back to
        // this session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);

        chatPanel.onPause();
        messagePanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);

        chatPanel.onResume();
        messagePanel.onResume();


    }

    /**
     * Activity results arrive as ActivityResult events on the main thread and are passed to
     * onActivityResult, which forwards them to the input panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityResult activityResult) {
        Logger.d(TAG, "onEvent ActivityResult");
        onActivityResult(activityResult.requestCode, activityResult.resultCode, activityResult.data);
    }

    /**
     * ***************************************** 消息收发处理 **********************************
     */

    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            handleMessages(messages);
        }

        // Null or empty batches are dropped; any other batch goes to messagePanel exactly as
        // received, with no session filtering here.
        public void handleMessages(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            messagePanel.onIncomingMessage(messages);
        }
    };

    /**
     * true adds the observer and false removes it, so the same messageObserver instance must be
     * passed both times.
     */
    private void registerMessageObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only a failure with code 404 does anything, showing the send-limit toast while the fragment
     * still has a context; success and exceptions are ignored.
     */
    private RequestCallback<Void> sendCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(Void param) {
        }

        @Override
        public void onFailed(int code) {
            if (code == 404 && ImMessageDialog.this.getContext() != null) {
                ToastUtil.show(getActivity(), R.string.nim_send_msg_limit);
            }
        }

        @Override
        public void onException(Throwable exception) {

        }
    };


    /**
     * Items are added in this order. The third is added only when the session provider enables gifts, and
     * clicking it closes the panels.
     */
    protected List<com.netease.nim.uikit.session.actions.BaseAction> createPanelItems() {
        List<com.netease.nim.uikit.session.actions.BaseAction> items = new ArrayList<>();

        items.add(new EmojiAction());
        items.add(new com.netease.nim.uikit.app.ImageAction());
        if (com.netease.nim.uikit.NimUIKitImpl.getSessionProvider().isGiftEnabled()) {
            items.add(new com.netease.nim.uikit.app.GiftAction(v -> closePanels()));
        }
        return items;
    }

    /**
     * The message is first marked to count as unread, then its content is checked through
     * sender.check. Code 0 sends it and shows it. Code 2 with no tips saves it locally as success;
     * code 2 with tips shows them and saves it as failed. Any other code shows the tips if they
     * exist and a listener is present, and does not save the message; otherwise it is saved as
     * failed. Listeners run only while the fragment is attached. Returns true at once, because the
     * outcome arrives later.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // Sent messages keep enableUnreadCount true; saveMessageStatus sets it back to false for
        // every message that is only saved locally.
        updateUnreadConfig(message,true);
        ImCheckSender sender = com.netease.nim.uikit.NimUIKitImpl.getImCheckSender();
        sender.check(sessionId, message.getContent(), (code, errorTips) -> {
            MsgService msgService = NIMClient.getService(MsgService.class);
            if (code == 0) {
                msgService.sendMessage(message, false).setCallback(sendCallback);
                messagePanel.onMsgSend(message);
            } else if (code == 2) {
                if (TextUtils.isEmpty(errorTips)) {
                    saveMessageStatus(msgService, message, true);
                } else {
                    ImCheckSender.RefusedListener listener = sender.getRefusedListener();
                    if (isAdded() && getContext() != null && listener != null) {
                        listener.onRefused(getContext(), errorTips);
                    }
                    saveMessageStatus(msgService, message, false);
                }
            } else {
                ImCheckSender.BannedListener listener = sender.getBannedListener();
                if (!TextUtils.isEmpty(errorTips) && isAdded() && getContext() != null && listener != null) {
                    listener.onBanned(getContext(), errorTips);
                } else {
                    saveMessageStatus(msgService, message, false);
                }
            }
        });
        return true;
    }

    /**
     * Used for messages the check did not let through: it clears the unread-count flag, sets the
     * status, saves the message locally and still adds it to the list.
     */
    private void saveMessageStatus(MsgService msgService, IMMessage message, boolean success) {
        updateUnreadConfig(message,false);
        message.setStatus(success ? MsgStatusEnum.success : MsgStatusEnum.fail);
        msgService.saveMessageToLocal(message, false);
        messagePanel.onMsgSend(message);
    }

    /**
     * Reuses the message's existing config so its other fields are kept, or creates a new one;
     * only enableUnreadCount is changed.
     */
    private void updateUnreadConfig(IMMessage message,boolean status){
        CustomMessageConfig config;
        if(message.getConfig()!=null){
            config = message.getConfig();
        }else{
            config = new CustomMessageConfig();
        }
        config.enableUnreadCount = status;
       message.setConfig(config);
    }

    @Override
    public void onInputPanelExpand() {
        // Keeps the newest messages visible when the input panel opens and shrinks the list.
        messagePanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        // Unlike the back key in onStart, this calls collapse with false and ignores the result.
        chatPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long clicks on messages are disabled while the input panel is recording.
        return !chatPanel.isRecording();
    }


    /**
     * Called by the gift action's click listener to hide the input panel's panels.
     */
    public void closePanels(){
        chatPanel.hideAllPanels();
    }

    /**
     * Carries the three onActivityResult arguments over EventBus; its fields are package-private
     * so onEvent can read them directly.
     */
    public static class ActivityResult {
        int requestCode, resultCode;
        Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public String toString() {
            return "ActivityResult{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", data=" + data +
                '}';
        }
    }




}
