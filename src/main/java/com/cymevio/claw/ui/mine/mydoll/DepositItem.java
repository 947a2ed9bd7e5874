package com.cymevio.claw.ui.mine.mydoll;

/**
 * A doll kept in deposit, as the deposit list shows it.
 */
public interface DepositItem {
}
