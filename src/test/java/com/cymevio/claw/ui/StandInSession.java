package com.cymevio.claw.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;

import com.cymevio.claw.StandIn;
import com.quararen.base.ActivityHandler;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;


import org.robolectric.Robolectric;

/**
 * The stand-in session with a plain screen that hosts the presenters under test.
 */
public class StandInSession extends StandIn implements ActivityHandler {
    public final FragmentActivity screen;

    /** The part of a game's answers the session keeps. */
    static class Game {
        String orderId;
    }

    public StandInSession() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A call's answer; made as {@code new Answer<Type>() {}} so the HTTP layer sees the type. */
    public abstract static class Answer<T> extends HttpCallback<T> {
        private T data;
        private boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFinish(HttpFinishInfo info) {
            done = true;
        }

        /** Waits for the call to end; null when it failed. */
        public T get() {
            await(() -> done);
            return data;
        }
    }

    /** Plays the stand-in's room 104, whose claw catches every second game, until it won as asked. */
    public static void winPrizes(int count) {
        for (int i = 0; i < 2 * count; i++) {
            String[] orderId = new String[1];
            RequestParams start = new RequestParams();
            start.put("id", 104);
            HttpClient.post("game/logic/start_v2", start, new HttpCallback<Game>() {
                @Override
                public void onSuccess(Game game) {
                    orderId[0] = game.orderId;
                }
            });
            await(() -> orderId[0] != null);
            RequestParams result = new RequestParams();
            result.put("orderId", orderId[0]);
            boolean[] ended = new boolean[1];
            HttpClient.post("game/logic/result", result, new HttpCallback<Game>() {
                @Override
                public void onSuccess(Game game) {
                    ended[0] = true;
                }
            });
            await(() -> ended[0]);
        }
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
