package com.cymevio.claw.models.prizes;

/**
 * Notice entry; start and end times are held as raw strings and are never parsed here.
 */
public class BoardBean {
    public String body;//内容
    public String endTime;//过期时间
    public String startTime;//开始时间
    public String url; //跳转url
}
