package com.cymevio.claw.models;

import com.cymevio.claw.models.user.User;

import java.util.List;

/**
 * One page of a system sender's messages, with the sender.
 */
public class ImMsgDetailBean {
    private List<MsgListDetailBean> list;
    private User systemUser;

    public List<MsgListDetailBean> getList() {
        return list;
    }

    public User getSystemUser() {
        return systemUser;
    }

    /** One message; the portrait is the sender's, set by the screen. */
    public static class MsgListDetailBean {
        private String dateline;
        private String msg;
        private String portrait;

        public String getDateline() {
            return dateline;
        }

        public String getMsg() {
            return msg;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
