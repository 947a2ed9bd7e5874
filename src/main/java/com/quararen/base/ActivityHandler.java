package com.quararen.base;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * What a screen (an activity, or a fragment on its behalf) hands to presenters, views and dialogs
 * that need its context, inflater or fragment manager.
 */
public interface ActivityHandler {

    Activity getActivityContext();

    LayoutInflater getLayInflater();

    FragmentManager getSupportFM();

    Window getWindow();

    boolean isDestroyed();
}
