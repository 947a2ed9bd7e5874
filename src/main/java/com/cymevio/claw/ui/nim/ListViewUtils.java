/*
 * Static helpers for ListView position checks and scrolling. The scroll helpers post their work to
 * the list's message queue, so setSelectionFromTop runs after the pending layout pass, and then
 * call the optional callback.
 */
package com.cymevio.claw.ui.nim;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ListView;

public class ListViewUtils {

    /**
     * 判断 listview 是否滚动到底部
     */
    public static boolean isAtBottom(ListView listView) {

        // The adapter count includes footers, so with 20 rows and one footer, the list counts as
        // at the bottom once the last visible position is 18 or more.
        return (listView != null && listView.getAdapter() != null) && (listView
            .getLastVisiblePosition() >= listView.getAdapter().getCount() - 1 - listView
            .getFooterViewsCount());
    }

    /**
     * 获取指定 item 的 tag，不可见时返回 null
     */
    public static Object getTagAt(ListView listView, int position) {

        // position is an index without headers, so the visible range is shifted by the header
        // count; with 2 headers and first visible 5, data index 3 is child 0.
        int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int last = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
        if (position < first || position > last) {
            return null;
        }
        return listView.getChildAt(position - first).getTag();
    }

    /**
     * 将 listview 滚动到底部
     */
    public static void smoothScrollToBottom(ListView listView) {

        // Needs a non-null adapter; an empty one asks for position -1.
        listView.smoothScrollToPosition(listView.getAdapter().getCount() - 1);
    }

    /**
     * 将 listview 滚动到底部
     */
    public static void scrollToBottom(ListView listView, ScrollCallback callback) {

        scrollToPositionThen(listView, listView.getAdapter().getCount() - 1, 0, callback);
    }

    /**
     * 滚动到指定位置
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void scrollToPosition(final ListView listView, final int position, final int offset) {

        scrollToPositionThen(listView, position, offset, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void scrollToPositionThen(final ListView listView, final int position,
        final int offset, final ScrollCallback callback) {

        // Deferred through post so the selection is applied after the list has laid out its
        // current data.
        listView.post(new Runnable() {

            @Override
            public void run() {

                listView.setSelectionFromTop(position, offset);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public interface ScrollCallback {

        void onFinished();
    }
}
