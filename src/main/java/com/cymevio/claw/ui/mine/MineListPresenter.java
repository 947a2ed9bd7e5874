package com.cymevio.claw.ui.mine;

import android.content.Intent;

import com.cymevio.base.mvp.BaseMvpPresenter;

import java.util.List;

/**
 * Loads a grid page by page: the first page replaces the grid, later pages are added, and the
 * last page (marked end by the server, or short of a full page) ends load-more.
 */
public abstract class MineListPresenter<T, V extends MineListContract.ListView<T>> extends BaseMvpPresenter<V> {
    private static final int PAGE_SIZE = 20;

    private int page = 1;

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void loadData() {
        requestPage(page);
    }

    /** Requests the page and hands it to {@link #showPage}. */
    protected abstract void requestPage(int page);

    protected void showPage(int requested, List<T> items, boolean end) {
        page = requested + 1;
        if (view == null) {
            return;
        }
        view.showItems(items, requested == 1);
        if (end || items.size() < PAGE_SIZE) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreComplete();
        }
    }
}
