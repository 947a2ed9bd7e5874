/*
 * Builds page fragments for a pager: a static helper packs a page index and a list of strings into
 * the fragment arguments, and onCreateView inflates the layout chosen by the subclass and reads
 * both values back into fields for the subclass to use.
 */
package com.cymevio.claw.widget.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapterFragment extends Fragment {
    protected static final String KEY_VIEW_POSITION  = "view_position";
    protected static final String KEY_DATAS = "datas";
    protected int viewPosition;
    public View view;
    protected List<String> datas;

    protected static BasePagerAdapterFragment withArguments(int viewPosition,
                                                            List<String> datas,
                                                            BasePagerAdapterFragment fragment) {
        Bundle args = new Bundle();
        args.putInt(KEY_VIEW_POSITION, viewPosition);
        // The cast means callers must pass an ArrayList; any other List implementation throws a
        // ClassCastException here.
        args.putStringArrayList(KEY_DATAS, (ArrayList<String>) datas);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract int getLayoutId();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // Reads the arguments stored by withArguments, so a subclass instance must be set up
        // through that helper before it is attached.
        viewPosition = getArguments().getInt(KEY_VIEW_POSITION);
        Logger.log("DollCatchedView", "onCreateView viewPosition = " + viewPosition);
        datas = getArguments().getStringArrayList(KEY_DATAS);
        return view;
    }
}
