/*
 * Three no-argument callbacks; Dispatcher implements them and forwards each one to its listeners.
 */
package com.cymevio.claw.utils.listener;

/**
 * @brief 监听器状态变化者
 */
public interface StateListener {
    void onStart();
    void onPause();
    void onStop();
}
