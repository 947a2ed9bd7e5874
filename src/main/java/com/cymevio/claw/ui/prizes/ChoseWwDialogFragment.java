/*
 * Shows a list of prizes one at a time in a bottom-anchored dialog, with previous and next buttons
 * to step through them. newInstance stores the list as JSON under "item_info", and initData parses
 * that key back from the saved state bundle. initView caches the list size, so prizes must be set
 * before initView runs. setViewData wires the buttons and draws the first prize. currentIndex is
 * the single cursor shared by the click handlers, showCurrentPrize and updateButtons.
 */
package com.cymevio.claw.ui.prizes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.image.ImageLoader;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.WwManagerFragmentBinding;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoseWwDialogFragment extends BaseFragment<WwManagerFragmentBinding> {

    private FlowItemAdapter adapter;

    /**
     * Null until initData parses it, and stays null when there is no saved bundle or it lacks
     * "item_info".
     */
    private List<Prize> prizes = null;

    /**
     * currentIndex stays between 0 and prizeCount - 1; prizeCount is copied from prizes in
     * initView.
     */
    private int currentIndex = 0, prizeCount = 0;

    public static ChoseWwDialogFragment newInstance(List<Prize> prizes){
        Bundle bundle = new Bundle();
        ChoseWwDialogFragment fragment = new ChoseWwDialogFragment();
        // Uses the same "item_info" key that initData reads back.
        bundle.putString("item_info", JsonUtil.toJson(prizes));
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    public static void show(@NonNull FragmentManager fm, @NonNull List<Prize> prizes) {
        // Skipped once the manager has saved its state, because committing a fragment transaction
        // after that point throws an exception.
        if (!fm.isStateSaved()) {
            new CommonDialogFragment.DialogFragmentBuilder()
                    .setGravity(Gravity.BOTTOM)
                    .build()
                    .show(fm, newInstance(prizes));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            String prizesJson = savedInstanceState.getString("item_info");
            if (prizesJson != null) {
                prizes = JsonUtil.fromJson(prizesJson, new TypeToken<List<Prize>>() {
                });
            }

            // Closes the dialog when nothing could be restored, before the view code reads prizes.
            if (prizes == null) {
                CommonDialogFragment.dismissDialog(this);
            }
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.ww_manager_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        prizeCount = prizes.size();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.ivClose.setOnClickListener(
                v -> {
                    CommonDialogFragment.dismissDialog(this);
                }
        );
        setupRecyclerView();

        mBinding.btnNext.setOnClickListener(v -> {
            // On the last prize the index stops moving and a toast is shown instead. For example,
            // with 3 prizes, index 2 is the last.
            if (currentIndex == prizeCount - 1) {
                ToastUtil.show(getActivityContext(), "完成");
            } else {
                currentIndex ++;
                showCurrentPrize();
                updateButtons();
            }
        });
        mBinding.btnPrevious.setOnClickListener(v -> {
            // The guard keeps currentIndex from dropping below 0 while the first prize is shown.
            if (mBinding.btnPrevious.isEnabled()) {
                currentIndex --;
                showCurrentPrize();
                updateButtons();
            }
        });

        showCurrentPrize();
        updateButtons();
    }

    private void setupRecyclerView(){
        adapter = new FlowItemAdapter(new ArrayList<String>());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivityContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.show(getActivityContext(),"点击"+position);
            }
        });

        loadDemoData();
    }


    private void loadDemoData(){
        ArrayList<String> data = new ArrayList<>();
        // Adds five placeholder entries, "红色0" through "红色4", to the horizontal list.
        for (int i = 0; i < 5; i ++) {
            data.add("红色" + i);
        }

        adapter.setNewData(data);
    }

    private void showCurrentPrize() {
        Prize prize = prizes.get(currentIndex);
        // A null entry is skipped, which leaves the previous image and name on screen.
        if (prize != null) {
            ImageLoader.with(getActivityContext())
                    .load(UrlUtils.getFullUrl(prize.pic))
                    .animate(R.anim.rightview_anim_enter)
                    .into(mBinding.ivPrize);

            mBinding.tvPrizeName.setText(prize.name);
        }
    }

    private void updateButtons() {
        mBinding.btnPrevious.setEnabled(currentIndex > 0);
        // The label becomes "完成" on the last prize, matching the toast the next button shows
        // there.
        mBinding.btnNext.setText(currentIndex == prizeCount - 1? "完成" : "下一个");
    }
}
