/*
 * Hosts a PrizeAdapter in a vertical RecyclerView using the shared recycler layout. The adapter is
 * created in initView, so getAdapter returns null until the view has been set up.
 */
package com.cymevio.claw.ui.prizes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentPrizesBinding;

public class PrizesTabFragment extends BaseFragment<FragmentPrizesBinding> {

    public final static int TAB_TYPE_ONE = 1;
    public final static int TAB_TYPE_TWO = 2;

    private PrizeAdapter adapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
    }

    public PrizeAdapter getAdapter(){
        return adapter;
    }

    /**
     * Always reports TAB_TYPE_ONE; TAB_TYPE_TWO is never returned here.
     */
    public int getTabType() {
        return TAB_TYPE_ONE;
    }


    @Override
    protected void initView(View view) {
        adapter = new PrizeAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mBinding.recyclerView.setAdapter(adapter);
    }
}
