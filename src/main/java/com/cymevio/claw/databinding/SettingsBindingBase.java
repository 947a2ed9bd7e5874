/*
 * Gives the settings screen typed access to fifteen views as final fields: five item rows, the
 * logout and version text, and four switches, each declared beside a FrameLayout. A concrete
 * subclass finds them in the inflated tree and passes them once through the constructor. Being
 * final, the fields are never reassigned afterwards.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cymevio.claw.widget.CustomItemView;

/**
 * Base of the activity_setting binding, the settings screen: account safety, the four switches
 * with their rows, update, cache, about, praise, logout and version.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomItemView aboutUsView;
    @NonNull
    public final CustomItemView checkUpdateView;
    @NonNull
    public final CustomItemView clearCacheView;
    @NonNull
    public final CustomItemView givePraise;
    @NonNull
    public final CustomItemView itemAccountSafety;
    @NonNull
    public final TextView settingsLogout;
    @NonNull
    public final SwitchCompat switchAutoCamera;
    @NonNull
    public final FrameLayout toggleAutoOpenVideoView;
    @NonNull
    public final SwitchCompat switchBgMusic;
    @NonNull
    public final FrameLayout toggleBgMusicView;
    @NonNull
    public final SwitchCompat switchPush;
    @NonNull
    public final FrameLayout toggleGamePushView;
    @NonNull
    public final SwitchCompat switchOperateMusic;
    @NonNull
    public final FrameLayout toggleOperateMusicView;
    @NonNull
    public final TextView tvVersion;

    /**
     * Position is what ties each argument to its field. The five CustomItemViews, four
     * SwitchCompats, four FrameLayouts and two TextViews share types within each group, so a
     * swapped pair compiles and quietly wires, for example, one switch into another switch's
     * field.
     */
    protected SettingsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CustomItemView aboutUsView,
            CustomItemView checkUpdateView,
            CustomItemView clearCacheView,
            CustomItemView givePraise,
            CustomItemView itemAccountSafety,
            TextView settingsLogout,
            SwitchCompat switchAutoCamera,
            FrameLayout toggleAutoOpenVideoView,
            SwitchCompat switchBgMusic,
            FrameLayout toggleBgMusicView,
            SwitchCompat switchPush,
            FrameLayout toggleGamePushView,
            SwitchCompat switchOperateMusic,
            FrameLayout toggleOperateMusicView,
            TextView tvVersion) {
        // The root and _localFieldCount go to ViewDataBinding first; the fifteen fields are then
        // assigned in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsView = aboutUsView;
        this.checkUpdateView = checkUpdateView;
        this.clearCacheView = clearCacheView;
        this.givePraise = givePraise;
        this.itemAccountSafety = itemAccountSafety;
        this.settingsLogout = settingsLogout;
        this.switchAutoCamera = switchAutoCamera;
        this.toggleAutoOpenVideoView = toggleAutoOpenVideoView;
        this.switchBgMusic = switchBgMusic;
        this.toggleBgMusicView = toggleBgMusicView;
        this.switchPush = switchPush;
        this.toggleGamePushView = toggleGamePushView;
        this.switchOperateMusic = switchOperateMusic;
        this.toggleOperateMusicView = toggleOperateMusicView;
        this.tvVersion = tvVersion;
    }
}
