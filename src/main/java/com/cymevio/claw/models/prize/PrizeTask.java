/*
 * Holds reward amounts in coin and fishball and exposes them as bindable strings for data-bound
 * views.
 */
package com.cymevio.claw.models.prize;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class PrizeTask extends BaseObservable implements Serializable {
    public int coin;
    public int fishball;

    @Bindable
    public String getCoin() {
        return coin + "";
    }

    /**
     * Returns the raw coin count, because getCoin yields text.
     */
    public int getReceiveCoin() {
        return coin;
    }

    @Bindable
    public String getFishBall() {
        return fishball + "";
    }

}
