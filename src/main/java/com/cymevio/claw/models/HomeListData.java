package com.cymevio.claw.models;

import com.quararen.data.model.HttpListData;

/**
 * <p/>
 * 首页列表数据
 */
public class HomeListData<T> extends HttpListData<T> {

    /** 服务器当前时间 */
    public long serverTime;
}
