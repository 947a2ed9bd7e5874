/*
 * List of room tabs, each with a banner image and link, a name, an id and a machine type.
 */
package com.cymevio.claw.models.core;

import java.util.List;

public class RoomTabs {
    public List<Tab> list;

    public static class Tab {
        public String bannerImage;
        public String bannerUrl;
        public String name;
        public int id;
        public int machineType;
    }
}
