package com.cymevio.claw.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;

import com.cymevio.claw.StandIn;
import com.quararen.base.ActivityHandler;


import org.robolectric.Robolectric;

/**
 * The stand-in session with a plain screen that hosts the presenters under test.
 */
public class StandInSession extends StandIn implements ActivityHandler {
    public final FragmentActivity screen;

    public StandInSession() {
        // setup() runs the activity through its start-up lifecycle, so its window and fragment
        // manager are ready before any presenter asks for them.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Override
    public Activity getActivityContext() {
        return screen;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return screen.getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return screen.getSupportFragmentManager();
    }

    @Override
    public Window getWindow() {
        return screen.getWindow();
    }

    @Override
    public boolean isDestroyed() {
        return screen.isDestroyed();
    }
}
