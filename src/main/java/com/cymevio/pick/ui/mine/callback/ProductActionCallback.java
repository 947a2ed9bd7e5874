/*
 * Lets the product tabs ask their host to share an item or toggle a tab's red dot.
 */
package com.cymevio.pick.ui.mine.callback;

public interface ProductActionCallback<T> {
    /**
     * 商品删除，分享回调
     */
    void onProductSelected(T shareData);

    /**
     * 是否显示小红点
     */
    void onTabPointChanged(int index, boolean show);
}
