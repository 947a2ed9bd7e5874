/*
 * Contract for adding and removing StateListeners, which Dispatcher implements.
 */
package com.cymevio.claw.utils.listener;

/**
 * @brief 监听器注册接口
 */
public interface ListenerRegistry {
    void addListener(StateListener listener);
    void removeListener(StateListener listener);
}
