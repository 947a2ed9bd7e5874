/*
 * Holds the most recently fetched SwitchModel in a lazily created singleton and answers
 * feature-flag queries from it. loadSwitch asks SwitchApi for the switches; on success it replaces
 * the model and then calls onSwitchChanged on each registered SwitchListener, so listeners read
 * the new values. Until a load succeeds, every getter reports false, or an empty string for the
 * guide text.
 */
package com.cymevio.claw.control;

import android.text.TextUtils;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.api.SwitchApi;
import com.cymevio.claw.models.SwitchModel;

import java.util.ArrayList;
import java.util.List;

public class SwitchManager {

    private static SwitchManager instance;
    private List<SwitchListener> listeners;

    private SwitchModel model;

    /**
     * Creation happens under the class lock, so concurrent first calls still build a single
     * instance.
     */
    public static SwitchManager getInstance() {
        synchronized (SwitchManager.class) {
            if (instance == null) {
                instance = new SwitchManager();
            }
        }
        return instance;
    }

    private SwitchManager() {
        listeners = new ArrayList<>();
    }

    /**
     * A listener already in the list is ignored, so repeated registration does not cause repeated
     * notification.
     */
    public void addListener(SwitchListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SwitchListener listener) {
        if (!listeners.isEmpty()) {
            listeners.remove(listener);
        }
    }

    /**
     * Only onSuccess is overridden here, so a failed request leaves the previous model, and what
     * the getters report, unchanged.
     */
    public void loadSwitch() {
        SwitchApi.getSwitches(new HttpCallback<SwitchModel>() {
            @Override
            public void onSuccess(SwitchModel switchModel) {
                model = switchModel;
                notifyListeners();
            }
        });
    }

    private void notifyListeners() {
        for (SwitchListener listener : listeners) {
            listener.onSwitchChanged();
        }
    }

    /**
     * novice is a code: 1 makes isNovice true, 2 makes isNoviceOnly true, and any other value
     * makes both false.
     */
    public boolean isNovice() {
        if (model != null) {
            return model.novice == 1;
        }
        return false;
    }

    public boolean isNoviceOnly() {
        return model != null && model.novice == 2;
    }

    public boolean isInvitation() {
        return model != null ? model.invitation : false;
    }

    public boolean isDpSwitchOn() {
        return model != null ? model.dpSwitch : false;
    }

    public boolean hasNewbieGuide() {
        return model != null && !TextUtils.isEmpty(model.newbieGuide);
    }

    public String getNewbieGuide() {
        return model == null ? "" : model.newbieGuide;
    }

    public interface SwitchListener {
        void onSwitchChanged();
    }
}
