/*
 * Keeps one shared list of received messages and derives the marquee notices from it. setMessages
 * replaces the whole list and addMessage pushes one message to the front. Each change rebuilds the
 * notices from the newest ten messages, paired two per notice. MarqueeView reads getNotices, which
 * returns the live internal list rather than a copy.
 */
package com.cymevio.claw.widget.home;

import android.support.annotation.NonNull;

import com.cymevio.claw.models.banner.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯数据管理类
 */
public class MarqueeDataManager {

    /**
     * Created lazily by getInstance, which checks for null again inside the class lock so two
     * threads cannot each build an instance.
     */
    private static MarqueeDataManager instance;

    private MarqueeDataManager() {
        notices = new ArrayList<>();
        messages = new ArrayList<>();
    }

    public static MarqueeDataManager getInstance() {
        if (instance == null) {
            synchronized (MarqueeDataManager.class) {
                if (instance == null) {
                    instance = new MarqueeDataManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    private List<MarqueeView.MarqueeNotice> notices;

    /**
     * Clears and refills the existing list instead of replacing it, so a reference already handed
     * out by getNotices still sees the new content. A null argument is ignored.
     */
    public synchronized void setNotices(List<MarqueeView.MarqueeNotice> notices) {
        if (null != notices) {
            this.notices.clear();
            this.notices.addAll(notices);
        }
    }

    @NonNull
    public List<MarqueeView.MarqueeNotice> getNotices() {
        return notices;
    }

    @NonNull
    private List<MessageEntity> messages;

    /**
     * A null list leaves both the messages and the notices unchanged.
     */
    public void setMessages(List<MessageEntity> messages) {
        if (null != messages) {
            this.messages.clear();
            this.messages.addAll(messages);
            setNotices(buildNotices(this.messages));
        }
    }

    public void addMessage(MessageEntity entity){
        if(null != entity){
            // Inserting at index 0 keeps the newest message first, so after the rebuild it lands
            // in the first notice.
            this.messages.add(0,entity);
            setNotices(buildNotices(this.messages));
        }
    }

    /**
     * 从接口得来的消息转换成跑马灯需要的数据模型。
     */
    public List<MarqueeView.MarqueeNotice> buildNotices(List<MessageEntity> messages){
        // 每次取前十条数据展示
        if (messages.size() > 10) {
            // Only the first ten messages, newest first, are turned into notices. Older ones stay
            // in the list but are not shown.
            messages = messages.subList(0, 10);
        }
        List<MarqueeView.MarqueeNotice> notices = new ArrayList<>();
        // For example, 5 messages give the groups [0,1], [2,3] and [4], which become three
        // notices.
        List<List<MessageEntity>> partition = partition(messages, 2);
        for (List<MessageEntity> list : partition) {
            // A one-message final group gets a new empty MessageEntity as its second entry, so
            // toNotice always receives two entities.
            MessageEntity second = new MessageEntity();
            if (list.size() > 1) {
                second = list.get(1);
            }
            notices.add(toNotice(list.get(0),second));
        }
        return notices;
    }

    private MarqueeView.MarqueeNotice toNotice(@NonNull MessageEntity first, @NonNull MessageEntity second){
        MarqueeView.MarqueeNotice notice = new MarqueeView.MarqueeNotice();
        notice.setFirstLine(first.getMessage());
        notice.setSecondLine(second.getMessage());
        // The picture and the room both come from the message with the higher coin value. On a
        // tie, such as 3 against 3, the second message wins.
        notice.setPicUrl(first.getCoin() > second.getCoin() ? first.getPic() : second.getPic());
        notice.setRoomId(first.getCoin() > second.getCoin() ? first.getRid() : second.getRid());
        return notice;
    }

    private List<List<MessageEntity>> partition(List<MessageEntity> messages, int itemSize) {
        List<List<MessageEntity>> partition = new ArrayList<>();
        int size;
        // This is ceiling division. With 5 messages and itemSize 2, 5 % 2 is 1, so there are 2 + 1
        // = 3 groups. An empty list gives 0 groups, so buildNotices returns no notices.
        if(messages.size() % itemSize == 0){
            size = messages.size() / itemSize;
        }else{
            size = (messages.size()/itemSize) + 1;
        }
        for(int i = 0 ; i < size ; i++){
            List<MessageEntity> group = new ArrayList<>();
            for(int j = i * itemSize; j <= (i + 1) * itemSize - 1 ; j++){
                // This bound check lets the last, partial group stop at the end of the list.
                if(j <= messages.size() - 1){
                    group.add(messages.get(j));
                }
            }
            partition.add(group);
        }
        return partition;
    }

    public void clear(){
        notices.clear();
        messages.clear();
    }
}
