/*
 * One page of the vertical pager, showing one message from the shared list in the page's broadcast
 * text view. The adapter's resolvePosition maps the pager position to a list index. When that
 * index equals the list size, the page shows the last message and starts its marquee at once.
 * Other pages wait for DollCatchedView to start the marquee when the pager settles on them.
 */
package com.cymevio.claw.ui.widget.dollcatched;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.viewpager.BasePagerAdapterFragment;

import java.util.List;

public class DollCatchedFragment extends BasePagerAdapterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);

        AlwaysMarqueeTextView catchResult = (AlwaysMarqueeTextView) view.findViewById(R.id.tv_doll_catched_broadcast);

        int position = DollCatchedPagerAdapter.resolvePosition(viewPosition, datas.size());

        if (position == datas.size()) {
            // For example, with three messages and a resolved position of 3, this shows
            // datas.get(2).
            catchResult.setText(datas.get(datas.size() - 1));
            catchResult.startMarquee();
        } else {
            catchResult.setText(datas.get(position));
        }

        return mRootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_doll_catched;
    }

    /**
     * Adds the item gravity to the argument bundle that withArguments built from the position and
     * the list.
     */
    public static BasePagerAdapterFragment newInstance(int position, List<String> datas, int gravity) {
        BasePagerAdapterFragment fragment = BasePagerAdapterFragment.withArguments(position, datas, new DollCatchedFragment());
        Bundle bundle = fragment.getArguments();
        bundle.putInt("gravity", gravity);
        fragment.setArguments(bundle);
        return fragment;
    }

}
