/*
 * Callbacks through which the adapters report a ticked prize, or a ticked order with its prizes,
 * to the presenter.
 */
package com.cymevio.claw.ui.exchange;

import com.cymevio.claw.models.prizes.Prize;

import java.util.List;

/**
 * 兑换界面交互
 */

public interface ExchangeSelectListener {

    void onPrizeSelected(Prize prize, boolean selected);

    void onOrderSelected(String orderId, List<Prize> prizes, boolean selected);
}
