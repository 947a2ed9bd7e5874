package com.cymevio.claw.models;

import com.cymevio.claw.models.user.User;

import java.util.List;

/**
 * <p/>
 * 官方助手与公屏
 */

public class NimSystemEnity {

    /**
     * 官方助手与公屏
     */
    public  List<User> imSystemUsers;

}
