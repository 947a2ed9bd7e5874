/*
 * Starts the Getui push SDK with this app's service classes, reports the device's client id, and
 * moves the push alias from the signed-in user to a new one. init must run first, because
 * getClientId reads the context it stores.
 */
package com.cymevio.claw.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.quararen.util.AppContext;
import com.quararen.util.Logger;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.utils.MainThreadUtils;

public class GetuiPushHelper {

    /**
     * Set only by init; getClientId calls appContext.getApplicationContext(), so calling it before
     * init fails on null.
     */
    private static Context appContext;

    public static void init(Context context){
        appContext = context;
        PushManager.getInstance().initialize(context.getApplicationContext(), GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushIntentService.class);
    }

    public static String getClientId(){
        return PushManager.getInstance().getClientid(appContext.getApplicationContext());
    }

    /**
     * Unbinds the session's current user, then binds nextUser; a null nextUser only unbinds. It
     * reads UserSession when called, so call it before the session switches to nextUser.
     */
    public static void bindUserAlias(User nextUser){
        User current = UserSession.getUser();
        // 已有用户时先解除其别名绑定
        if(current!=null){
            Logger.debug("PushReceiver", "unBindAlias");
            PushManager.getInstance().unBindAlias(AppContext.get(), Integer.toString(current.uid), true);
        }

        if(nextUser!=null){
            // 延迟 10 秒再绑定新用户的别名
            Logger.debug("PushReceiver", "bindAlias");
            // The alias is the uid as a decimal string, bound 10 * 1000 ms = 10 s later, after the
            // unbind above.
            MainThreadUtils.postDelayed2(()-> PushManager.getInstance().bindAlias(AppContext.get(), Integer.toString(nextUser.uid)), 10 * 1000);
        }
    }
}
