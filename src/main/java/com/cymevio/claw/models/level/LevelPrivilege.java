/*
 * Holds one rank and the privileges it grants, each with an id, name and icon. With no setters,
 * the values come from outside, and list stays null when none was written.
 */
package com.cymevio.claw.models.level;

import java.util.List;

/**
 * The privileges of one level rank.
 */
public class LevelPrivilege {
    private int rank;
    private List<PrivilegeItem> list;

    public int getRank() {
        return rank;
    }

    public List<PrivilegeItem> getList() {
        return list;
    }

    public static class PrivilegeItem {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
