/*
 * Maps a user's level tier, 0 (newer) through 6 (king), to Android drawable and colour resources
 * for the level UI. Lookup tables are filled once in the private constructor of a lazily created
 * singleton; the other lookups use switch statements. Methods whose names begin with getCurrent,
 * plus getGradientColors and createGradientDrawable, first turn a raw level into a tier through
 * AppConfigManager.getRankForLevel, while the rest take their argument as a tier already. Every
 * path passes the tier through clampLevel, so out-of-range input falls back to the nearest end
 * tier instead of a missing entry.
 */
package com.cymevio.claw.utils.gradient;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.quararen.util.AppContext;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.utils.DrawableUtils;

public class LevelResources {
    
    public static final int LEVEL_NEWER = 0;
    public static final int LEVEL_BRONZE = 1;
    public static final int LEVEL_SILVER = 2;
    public static final int LEVEL_GOLD = 3;
    public static final int LEVEL_PLATINUM = 4;
    public static final int LEVEL_DIAMONDS = 5;
    public static final int LEVEL_KING = 6;

    /**
     * clampLevel keeps every lookup inside this range, so a new tier beyond LEVEL_KING needs
     * LEVEL_MAX moved as well as an entry in each table and switch.
     */
    public static final int LEVEL_MIN = LEVEL_NEWER;
    public static final int LEVEL_MAX = LEVEL_KING;
    
    private static volatile LevelResources instance;

    /**
     * Each gradient holds two colour resource ids, start then end, resolved to colours only when
     * createGradientDrawable runs.
     */
    private final int[] newerGradient = {
            R.color.level_upgrade_newer_start_color,
            R.color.level_upgrade_newer_end_color
    };

    private final int[] bronzeGradient = {
            R.color.level_upgrade_bronze_start_color,
            R.color.level_upgrade_bronze_end_color
    };

    private final int[] silverGradient = {
            R.color.level_upgrade_silver_start_color,
            R.color.level_upgrade_silver_end_color
    };

    private final int[] goldGradient = {
            R.color.level_upgrade_gold_start_color,
            R.color.level_upgrade_gold_end_color
    };

    private final int[] platinumGradient = {
            R.color.level_upgrade_platinum_start_color,
            R.color.level_upgrade_platinum_end_color
    };

    private final int[] diamondsGradient = {
            R.color.level_upgrade_diamonds_start_color,
            R.color.level_upgrade_diamonds_end_color
    };

    private final int[] kingGradient = {
            R.color.level_upgrade_king_start_color,
            R.color.level_upgrade_king_end_color
    };

    /**
     * Tier-keyed resource ids; SparseIntArray.get returns 0 for a key it lacks, but clamped tiers
     * 0..6 all have entries.
     */
    private SparseIntArray bgDrawables = new SparseIntArray();
    private SparseIntArray levelDrawables = new SparseIntArray();
    /**
     * getGradientColors hands out these arrays themselves, so a caller that writes into one
     * changes it for every later lookup.
     */
    private SparseArray<int[]> gradientColors = new SparseArray<>();
    
    /**
     * Progress colours are left out of release, so both progress-colour getters still resolve
     * after it runs.
     */
    private SparseIntArray progressBgColors = new SparseIntArray();

    private LevelResources() {
        bgDrawables.append(LEVEL_NEWER, R.drawable.level_newer_bg);
        bgDrawables.append(LEVEL_BRONZE, R.drawable.level_bronze_bg);
        bgDrawables.append(LEVEL_SILVER, R.drawable.level_silver_bg);
        bgDrawables.append(LEVEL_GOLD, R.drawable.level_gold_bg);
        bgDrawables.append(LEVEL_PLATINUM, R.drawable.level_platinum_bg);
        bgDrawables.append(LEVEL_DIAMONDS, R.drawable.level_diamonds_bg);
        bgDrawables.append(LEVEL_KING, R.drawable.level_king_bg);
        
        // Full-colour level icons keyed by tier, read by getLevelDrawable and
        // getCurrentLevelDrawable.
        levelDrawables.append(LEVEL_NEWER, R.drawable.level_newer);
        levelDrawables.append(LEVEL_BRONZE, R.drawable.level_bronze);
        levelDrawables.append(LEVEL_SILVER, R.drawable.level_silver);
        levelDrawables.append(LEVEL_GOLD, R.drawable.level_gold);
        levelDrawables.append(LEVEL_PLATINUM, R.drawable.level_platinum);
        levelDrawables.append(LEVEL_DIAMONDS, R.drawable.level_diamonds);
        levelDrawables.append(LEVEL_KING, R.drawable.level_king);
        
        gradientColors.append(LEVEL_NEWER, newerGradient);
        gradientColors.append(LEVEL_BRONZE, bronzeGradient);
        gradientColors.append(LEVEL_SILVER, silverGradient);
        gradientColors.append(LEVEL_GOLD, goldGradient);
        gradientColors.append(LEVEL_PLATINUM, platinumGradient);
        gradientColors.append(LEVEL_DIAMONDS, diamondsGradient);
        gradientColors.append(LEVEL_KING, kingGradient);

        // The newer tier reuses the bronze progress colour; it has no colour of its own.
        progressBgColors.append(LEVEL_NEWER, R.color.level_progress_bg_bronze);
        progressBgColors.append(LEVEL_BRONZE, R.color.level_progress_bg_bronze);
        progressBgColors.append(LEVEL_SILVER, R.color.level_progress_bg_silver);
        progressBgColors.append(LEVEL_GOLD, R.color.level_progress_bg_gold);
        progressBgColors.append(LEVEL_PLATINUM, R.color.level_progress_bg_platinum);
        progressBgColors.append(LEVEL_DIAMONDS, R.color.level_progress_bg_diamonds);
        progressBgColors.append(LEVEL_KING, R.color.level_progress_bg_king);
    }

    /**
     * Creation happens under the class lock, so concurrent first calls still build a single
     * instance.
     */
    public static LevelResources getInstance() {
        synchronized (LevelResources.class) {
            if (instance == null) {
                instance = new LevelResources();
            }
            
            return instance;
        }
    }
    
    /**
     * Converts the raw level to a tier, clamps it and resolves the colour id against the
     * application context's resources, returning a colour value rather than a resource id.
     */
    public int getCurrentProgressColor(final int level) {
        final int levelId = AppConfigManager.getInstance().getRankForLevel(level);
        final int id = progressBgColors.get(clampLevel(levelId));
        
        return AppContext.getContext().getResources().getColor(id);
    }
    
    /**
     * Same as getCurrentProgressColor but without the rank lookup: the argument is taken as a
     * tier, e.g. 9 clamps to 6 and gets the king colour.
     */
    public int getProgressColor(final int level){
        final int id = progressBgColors.get(clampLevel(level));

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Ranks the raw level and delegates to getBgDrawable, which does the clamping.
     */
    @DrawableRes
    public int getCurrentBgDrawable(final int level) {
        final int levelId = AppConfigManager.getInstance().getRankForLevel(level);

        return getBgDrawable(levelId);
    }
    
    @DrawableRes
    public int getBgDrawable(final int level) {
        return bgDrawables.get(clampLevel(level));
    }
    
    /**
     * Tier-based counterpart of getCurrentLevelDrawable; -1 clamps to 0 and yields the newer icon.
     */
    public int getLevelDrawable(final int level) {
        return levelDrawables.get(clampLevel(level));
    }
    
    /**
     * Newer has no inactive icon, so it maps to the same drawable that getLevelDrawable returns
     * for tier 0.
     */
    public int getInactiveIcon(final int level) {
        int resId;
        final int levelValue = clampLevel(level);
        switch (levelValue){
            case LEVEL_NEWER:
                resId = R.drawable.level_newer;
                break;
            case LEVEL_BRONZE:
                resId = R.drawable.ic_bronze_inactive;
                break;
            case LEVEL_SILVER:
                resId = R.drawable.ic_silver_inactive;
                break;
            case LEVEL_GOLD:
                resId = R.drawable.ic_gold_inactive;
                break;
            case LEVEL_PLATINUM:
                resId = R.drawable.ic_platinum_inactive;
                break;
            case LEVEL_DIAMONDS:
                resId = R.drawable.ic_masonry_inactive;
                break;
            case LEVEL_KING:
                resId = R.drawable.ic_king_inactive;
                break;
            default:
                resId = R.drawable.level_newer;
                break;
        }
        return resId;
    }

    @DrawableRes
    public int getCurrentLevelDrawable(final int level) {
        final int levelId = AppConfigManager.getInstance().getRankForLevel(level);

        return levelDrawables.get(clampLevel(levelId));
    }

    /**
     * Returns the two colour ids of the tier for a raw level, start colour first.
     */
    public int[] getGradientColors(final int level) {
        final int levelId = AppConfigManager.getInstance().getRankForLevel(level);
        
        return gradientColors.get(clampLevel(levelId));
    }

    /**
     * Resolves each colour id in order, so colors[0] is the top and colors[1] the bottom of a
     * top-to-bottom linear gradient; 10dp is converted to pixels for the screen density before
     * being passed on.
     */
    public Drawable createGradientDrawable(final int level) {
        final int[] colorIds = getGradientColors(level);
        final int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = AppContext.getContext().getResources().getColor(colorIds[i]);
        }

        return DrawableUtils.createGradientDrawable(
                colors,
                DensityUtil.dp2px(10F),
                GradientDrawable.LINEAR_GRADIENT,
                GradientDrawable.Orientation.TOP_BOTTOM);
    }
    
    /**
     * Small icon for a tier taken as given, with no rank lookup; out-of-range values clamp before
     * the switch.
     */
    public int getSmallIcon(final int level) {
        int resId;
        final int levelValue = clampLevel(level);
        switch (levelValue){
            case LEVEL_NEWER:
                resId = R.drawable.ic_newer_small;
                break;
            case LEVEL_BRONZE:
                resId = R.drawable.ic_bronze_small;
                break;
            case LEVEL_SILVER:
                resId = R.drawable.ic_silver_small;
                break;
            case LEVEL_GOLD:
                resId = R.drawable.ic_gold_small;
                break;
            case LEVEL_PLATINUM:
                resId = R.drawable.ic_platinum_small;
                break;
            case LEVEL_DIAMONDS:
                resId = R.drawable.ic_masonry_small;
                break;
            case LEVEL_KING:
                resId = R.drawable.ic_king_small;
                break;
            default:
                resId = R.drawable.ic_newer_small;
                break;
        }
        return resId;
    }

    /**
     * Tier to user-card background; like getSmallIcon, the argument is not passed through
     * getRankForLevel.
     */
    public int getUserCardBg(final int level) {
        int resId;
        final int levelValue = clampLevel(level);
        switch (levelValue) {
            case LEVEL_NEWER:
                resId = R.drawable.bg_user_card_newbie;
                break;
            case LEVEL_BRONZE:
                resId = R.drawable.bg_user_card_catcher;
                break;
            case LEVEL_SILVER:
                resId = R.drawable.bg_user_card_silver;
                break;
            case LEVEL_GOLD:
                resId = R.drawable.bg_user_card_gold;
                break;
            case LEVEL_PLATINUM:
                resId = R.drawable.bg_user_card_platina;
                break;
            case LEVEL_DIAMONDS:
                resId = R.drawable.bg_user_card_diamond;
                break;
            case LEVEL_KING:
                resId = R.drawable.bg_user_card_king;
                break;
            default:
                resId = R.drawable.bg_user_card_newbie;
                break;
        }
        return resId;
    }

    /**
     * Marked deprecated; maps a tier to its user-card shape drawable the same way getUserCardBg
     * maps backgrounds.
     */
    @DrawableRes
    @Deprecated
    public int getUserCardShape(final int level) {
        int resId;
        final int levelValue = clampLevel(level);
        switch (levelValue){
            case LEVEL_NEWER:
                resId = R.drawable.shape_user_card_newbie;
                break;
            case LEVEL_BRONZE:
                resId = R.drawable.shape_user_card_catcher;
                break;
            case LEVEL_SILVER:
                resId = R.drawable.shape_user_card_talent;
                break;
            case LEVEL_GOLD:
                resId = R.drawable.shape_user_card_guru;
                break;
            case LEVEL_PLATINUM:
                resId = R.drawable.shape_user_card_master;
                break;
            case LEVEL_DIAMONDS:
                resId = R.drawable.shape_user_card_elite;
                break;
            case LEVEL_KING:
                resId = R.drawable.shape_user_card_king;
                break;
            default:
                resId = R.drawable.shape_user_card_newbie;
                break;
        }
        return resId;
    }

    /**
     * Tier to tag background drawable, with the switch run on the clamped value directly.
     */
    @DrawableRes
    public int getUserCardTagBg(final int level) {
        int bgRes;
        switch (clampLevel(level)) {
            case LEVEL_NEWER:
                bgRes = R.drawable.bg_user_card_tag_newbie;
                break;
            case LEVEL_BRONZE:
                bgRes = R.drawable.bg_user_card_tag_brazen;
                break;
            case LEVEL_SILVER:
                bgRes = R.drawable.bg_user_card_tag_silver;
                break;
            case LEVEL_GOLD:
                bgRes = R.drawable.bg_user_card_tag_gold;
                break;
            case LEVEL_PLATINUM:
                bgRes = R.drawable.bg_user_card_tag_platina;
                break;
            case LEVEL_DIAMONDS:
                bgRes = R.drawable.bg_user_card_tag_diamond;
                break;
            case LEVEL_KING:
                bgRes = R.drawable.bg_user_card_tag_king;
                break;
            default:
                bgRes = R.drawable.bg_user_card_tag_newbie;
                break;
        }

        return bgRes;
    }

    /**
     * Clamps to LEVEL_MIN..LEVEL_MAX: -2 becomes 0, 4 stays 4 and 11 becomes 6.
     */
    private int clampLevel(final int level) {
        return Math.min(Math.max(LEVEL_MIN, level), LEVEL_MAX);
    }

    /**
     * Drops the three lookup tables but not progressBgColors or the gradient arrays; the singleton
     * reference stays set, so getInstance keeps returning this instance afterwards.
     */
    public void release() {
        bgDrawables = null;
        levelDrawables = null;
        gradientColors = null;
    }
}
