/*
 * Holds a public, mutable User; the int and String constructor builds that User first.
 */
package com.cymevio.claw.utils.events;

import com.cymevio.claw.models.user.User;

public class UserHolder {
    public User user;

    public UserHolder(User user) {
        this.user = user;
    }

    public UserHolder(int uid,String token){
        this(new User(uid,token));
    }
}
