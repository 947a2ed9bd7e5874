/*
 * Holds the join, instead and namer message templates and fills in a template's placeholder with
 * live data. processContent takes the text from the first '{' to the first '}' and swaps it for
 * one of three values, chosen by type: the session user's nickname, the current room doll's name,
 * or that doll's namer. The current room comes from GameStateManager and the user from
 * UserSession.
 */
package com.cymevio.claw.models.config;

import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.live.GameStateManager;

public class RoomMsg {

    /**
     * Type codes for processContent; any other value returns the content unchanged.
     */
    public static final int ROOM_MSG_TYPE_JOIN = 0;
    public static final int ROOM_MSG_TYPE_INSTEAD = 1;
    public static final int ROOM_MSG_TYPE_NAMER = 2;

    private String join;
    private String instead;
    private String namer;


    public String getNamer() {
        return namer;
    }

    public void setNamer(String namer) {
        this.namer = namer;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getInstead() {
        return instead;
    }

    public void setInstead(String instead) {
        this.instead = instead;
    }

    /**
     * Example: "Welcome {name}!" with ROOM_MSG_TYPE_JOIN and nickname Ann becomes "Welcome Ann!".
     * String.replace swaps every occurrence of that exact placeholder text, not only the first.
     */
    public static String processContent(String content, int type) {
        int braceStart = content.indexOf("{");
        int braceEnd = content.indexOf("}");

        // Both braces must be present; text with either one missing is returned as it is.
        if (braceStart != -1 && braceEnd != -1) {
            if (type == ROOM_MSG_TYPE_JOIN) {
                content = content.replace(content.substring(braceStart, braceEnd + 1), UserSession.getUser().getNickname());
            } else if (type == ROOM_MSG_TYPE_INSTEAD) {
                content = content.replace(content.substring(braceStart, braceEnd + 1), GameStateManager.getInstance().getRoom().wawa.getName());
            } else if (type == ROOM_MSG_TYPE_NAMER) {
                content = content.replace(content.substring(braceStart, braceEnd + 1), GameStateManager.getInstance().getRoom().wawa.getNamer());
            }
        }
        return content;
    }
}
