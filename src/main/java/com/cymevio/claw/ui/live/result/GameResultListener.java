/*
 * Callback through which the result dialog reports the user's choice as an ACTION_ code with the
 * bound result.
 */
package com.cymevio.claw.ui.live.result;

import com.cymevio.claw.models.game.CatchResultBean;

public interface GameResultListener {
    int ACTION_EXIT = 0;
    int ACTION_AGAIN = 1;
    int ACTION_CANCEL = 2;
    int ACTION_COUNTDOWN_END = 3;
    int ACTION_RESERVED_4 = 4;
    int ACTION_RESERVED_5 = 5;
    int ACTION_RESERVED_6 = 6;

    void onResultAction(int action, CatchResultBean result);
}
