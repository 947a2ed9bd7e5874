/*
 * Badge setters that a host view exposes, each returning a BadgeHelper.
 */
package com.cymevio.claw.widget.point;

public interface Badgeable {

    BadgeHelper setBadgeText(String text);

    BadgeHelper setDotVisible(boolean dotVisible);

    BadgeHelper setBadgeColor(int color);
}
