/*
 * Callback fired by LevelUpgradeManager.suspend on each registered listener.
 */
package com.cymevio.claw.utils.gradient;

public interface UpgradeListener {
    void onUpgradeStart();
}
