package com.braberex.nexus.eventstream;

public interface EventNode {
    /**
     * 接收事件
     *
     * @param event
     * @return 返回false且代理节点不为空、不是自身时，事件转交给代理节点处理
     */
    boolean onEvent(Event event);

    /**
     * May return null or itself. In either case the node's own handlers run.
     */
    Object getDelegatedNode();
}
