/*
 * Computes the experience span of a level and how far a user has moved into it, reading level
 * thresholds from AppConfigManager. The profile screen uses the span as a progress bar maximum and
 * the offset as its progress, so both calls must be given the same level.
 */
package com.cymevio.claw.ui.main.profile;

import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.level.LevelItem;

public class LevelExpUtils {
    private static final int DEFAULT_EXP_PER_LEVEL = 100;
    private static final int ZERO_PROGRESS = 0;

    public static int getExpToNextLevel(int currentLevel) {
        LevelItem nextLevelItem = AppConfigManager.getInstance().getLevelItem(currentLevel + 1);
        LevelItem currentLevelItem = AppConfigManager.getInstance().getLevelItem(currentLevel);
        // Example: thresholds 300 and 500 give 200. A missing level or equal thresholds fall back
        // to 100, so the bar never gets a zero maximum.
        if (nextLevelItem != null && currentLevelItem != null && nextLevelItem.getExp() != currentLevelItem.getExp()) {
            return (int) (nextLevelItem.getExp() - currentLevelItem.getExp());
        } else {
            //等级数据缺失或经验相同,返回默认值
            return DEFAULT_EXP_PER_LEVEL;
        }
    }

    public static int getLevelProgress(long exp, int currentLevel) {
        LevelItem currentLevelItem = AppConfigManager.getInstance().getLevelItem(currentLevel);
        LevelItem nextLevelItem = AppConfigManager.getInstance().getLevelItem(currentLevel + 1);
        if (currentLevelItem != null && nextLevelItem != null) {
            // Exp exactly at the next threshold returns the full span. That equals exp minus the
            // current threshold anyway, except when both thresholds are equal, where it gives the
            // default 100 instead of 0. Otherwise, for example, exp 420 at threshold 300 gives
            // 120.
            if (exp == nextLevelItem.getExp()) {
                return getExpToNextLevel(currentLevel);
            }
            return (int) Math.abs(exp - currentLevelItem.getExp());
        } else {
            //等级数据缺失
            return ZERO_PROGRESS;
        }
    }
}
