package com.cymevio.claw.models;

import com.cymevio.claw.models.user.User;

import java.util.List;

/**
 * The messages overview: the unread count and, per system sender, its latest message.
 */
public class ImMsgListBean {
    private int count;
    private List<MsgListItemBean> list;

    public int getCount() {
        return count;
    }

    public List<MsgListItemBean> getList() {
        return list;
    }

    /** One sender's row: who it is, its latest message and how many are unread. */
    public static class MsgListItemBean {
        private Overview overview;
        private User systemUser;
        private int count;

        public Overview getOverview() {
            return overview;
        }

        public User getSystemUser() {
            return systemUser;
        }

        public int getCount() {
            return count;
        }
    }

    /** The latest message; status 2 is unread. */
    public static class Overview {
        private int id;
        private int systemUid;
        private String dateline;
        private String msg;
        private int status;

        public int getId() {
            return id;
        }

        public int getSystemUid() {
            return systemUid;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }
    }
}
