/*
 * A view contract that adds one callback for showing a list of hot words.
 */
package com.cymevio.claw.widget.input;

import com.quararen.frame.mvp.MvpView;

import java.util.List;

public interface HotWordContract {
    interface View extends MvpView{
        void showHotWords(List<String> words);

    }
}
