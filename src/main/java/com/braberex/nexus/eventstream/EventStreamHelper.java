/*
 * Delivers an event through one activity's screen: the activity first, then every view in the
 * window's tree depth-first. Each fragment is handled where its root view appears, and any
 * fragment whose view was never reached is handled last. Each target goes through
 * dispatchToTarget, which follows EventNode delegation and otherwise calls the target's subscribed
 * method through an EventInvoker; a true result stops the walk along that branch. The activity is
 * held weakly, so once it is collected every push is logged and dropped.
 */
package com.braberex.nexus.eventstream;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventStreamHelper {


    private WeakReference<Activity> activityRef;

    public EventStreamHelper(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Empty host");
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns false only when the activity is gone; otherwise it returns true whether or not
     * anything handled the event.
     */
    public boolean pushEvent(Event event) {
        if (!isAttached()) {

            Logger.w("event-stream", "Attached activity has been recycled, when push event from [" + event.getStackTraceString() + "]");
            return false;
        } else {
            receiveEvent(event);
            return true;
        }
    }

    public void receiveEvent(Event event) {
        if (!isAttached()) {

            Logger.w("event-stream", "Attached activity has been recycled, when receive event from [" + event.getStackTraceString() + "]");
            return;
        }
        final Activity activity = activityRef.get();
        if (dispatchToTarget(activity, event)) {
            return;
        }

        // Maps each fragment's root view to the fragments using it; entries are removed as the
        // walk meets those views, so only unreached fragments remain afterwards.
        Map<View, List<Fragment>> viewFragmentMap = new HashMap<>();
        if (activity instanceof FragmentActivity) {
            collectFragments(((FragmentActivity) activity).getSupportFragmentManager(), viewFragmentMap);
        }
        View decorView = activity.getWindow().getDecorView();
        dispatchToViews(decorView, event, viewFragmentMap);

        for (Map.Entry<View, List<Fragment>> entry : viewFragmentMap.entrySet()) {
            if (entry.getKey() != null) {
                Logger.e("event-tree", "Having non-empty fragment after event dispatch, view is==>" + entry.getKey());
            }
            // Within one leftover list, the first fragment that handles the event stops the rest;
            // other lists are still tried.
            for (Fragment fragment : entry.getValue()) {
                if (dispatchToTarget(fragment, event)) {
                    break;
                }
            }
        }

    }

    private void dispatchToViews(View view, Event e, Map<View, List<Fragment>> viewFragmentMap) {
        if (viewFragmentMap != null && viewFragmentMap.containsKey(view)) {
            List<Fragment> fragments = viewFragmentMap.remove(view);
            for (Fragment fragment : fragments) {
                if (dispatchToTarget(fragment, e)) {
                    break;
                }
            }
        }
        // Fragments keyed to this view run before its children, and each child is tried itself
        // before its subtree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childView = ((ViewGroup) view).getChildAt(i);
                // a child that handles the event is not descended into
                if (!dispatchToTarget(childView, e)) {
                    dispatchToViews(childView, e, viewFragmentMap);
                }
            }
        }
    }

    protected EventInvoker createHandler(Object o) {
        return new EventInvoker(o);
    }

    private boolean dispatchToTarget(Object o, Event e) {
        // Classes whose runtime name starts with android or com.android, such as framework views
        // and support-library classes, are never targets.
        if (o.getClass().getName().startsWith("android")
                || o.getClass().getName().startsWith("com.android")) {
            return false;
        }
        if (o instanceof EventNode) {
            // A node that accepts still goes through method dispatch, so its handled result comes
            // from its subscribed method. A node that declines forwards to its delegate, unless
            // the delegate is null or the node itself.
            if (((EventNode) o).onEvent(e)) {
                return createHandler(o).dispatch(e);
            } else {
                Object node = ((EventNode) o).getDelegatedNode();
                if (node != null && node != o) {
                    return dispatchToTarget(node, e);
                } else {
                    return createHandler(o).dispatch(e);
                }
            }
        } else {
            return createHandler(o).dispatch(e);
        }
    }


    private void collectFragments(FragmentManager manager, Map<View, List<Fragment>> fragmentMap) {
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                // Fragments without a view share the null key and so end up among the leftovers.
                List<Fragment> fList = fragmentMap.get(fragment.getView());
                if (fList == null) {
                    fList = new ArrayList<>();
                    fragmentMap.put(fragment.getView(), fList);
                }
                fList.add(fragment);
            }
            // Recursing into each fragment's child manager gathers nested fragments at any depth.
            for (Fragment fragment : fragments) {
                collectFragments(fragment.getChildFragmentManager(), fragmentMap);
            }
        }
    }

    private boolean isAttached() {
        return activityRef.get() != null;
    }


}
