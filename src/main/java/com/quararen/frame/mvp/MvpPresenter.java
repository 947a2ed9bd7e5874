package com.quararen.frame.mvp;

/**
 * The presenter side of a screen's contract, for the view type V.
 */
public interface MvpPresenter<V> {
}
