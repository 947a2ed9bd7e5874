package com.quararen.frame.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows one fragment per position in a container, creating each on first show and hiding the
 * others, like tabs without a pager.
 */
public abstract class FragmentSwitchAdapter {
    private final FragmentManager manager;

    public FragmentSwitchAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    protected abstract int getContainerId();

    protected abstract Fragment createFragment(int position);

    /** Shows the fragment for the position, committed at once, and returns it. */
    public Fragment showFragment(int position) {
        String tag = "switch:" + getContainerId() + ":" + position;
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == getContainerId() && !tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment shown = manager.findFragmentByTag(tag);
        if (shown == null) {
            shown = createFragment(position);
            transaction.add(getContainerId(), shown, tag);
        } else {
            transaction.show(shown);
        }
        transaction.commitNowAllowingStateLoss();
        return shown;
    }
}
