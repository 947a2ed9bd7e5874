/*
 * Screen of four flippable debris cards, whose pending items, flip count and lock between rounds
 * are held by DebrisPresenter. A tap runs flipDebris, which takes the head item when the presenter
 * allows flipping, shows it on the tapped card, reports it, counts the flip and drops it from the
 * queue. The presenter answers through the View2 callbacks by updating the counter, replacing the
 * cards after a pause, or showing the close button once done.
 */
package com.cymevio.claw.ui.debris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.gallania.base.BaseMvpActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityDebrisBinding;
import com.cymevio.claw.databinding.DebrisLayoutBinding;
import com.cymevio.claw.models.debris.DebrisDialogEntity;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.ui.dollfragments.DollFragmentsActivity;
import com.cymevio.claw.utils.events.Stub;
import com.cymevio.claw.widget.DebrisView;

public class DebrisActivity extends BaseMvpActivity<DebrisPresenter, ActivityDebrisBinding> implements DebrisContract.View2 {

    /**
     * Intent extra key under which buildIntent stores the DebrisDialogEntity;
     * DebrisPresenter.initData reads it back with getSerializableExtra, so the entity travels
     * serialized.
     */
    public static final String EXTRA_ENTITY = ":chance_num";

    private DebrisLayoutBinding debrisBinding;

    /**
     * Re-entry guard checked first in flipDebris; a tap that finds it set does nothing.
     */
    boolean flipping;

    public static void start(@NonNull Context context, DebrisDialogEntity entity) {
        context.startActivity(buildIntent(context, entity));
    }

    private static Intent buildIntent(@NonNull Context context,DebrisDialogEntity entity){
        Intent intent = new Intent(context, DebrisActivity.class);
        intent.putExtra(EXTRA_ENTITY,entity);
        return intent;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_debris;
    }

    @Override
    protected void setViewData(Bundle savedState) {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Starts with the entity's raw total; after each flip the presenter sends the total minus
        // the flip index instead.
        mBinding.debrisText.setDebrisText(presenter.getDebrisNum());
        // Inflation must come first, because bindDebrisClicks skips everything while debrisBinding
        // is null.
        addDebrisView();
        bindDebrisClicks();
        // Close ends this screen and opens DollFragmentsActivity, while the doll button opens it
        // and keeps this screen in the stack.
        mBinding.closeButton.setOnClickListener(v -> {
            finish();
            DollFragmentsActivity.start(getActivityContext());
        });
        mBinding.dollButton.setOnClickListener(v -> {
            DollFragmentsActivity.start(getActivityContext());
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the back key posts this Stub event; the close button finishes without it.
        EventBusTop.getDefault().post(new Stub());
    }

    @Override
    public void showCompleteState() {
        showCloseButton();

        mBinding.dollButton.setVisibility(View.GONE);
    }

    @Override
    public void resetDebrisViews() {
        // Called by the presenter after the pause between rounds: the flipped cards are dropped,
        // and a fresh layout of four gets new listeners.
        mBinding.debrisContainer.removeAllViews();
        addDebrisView();
        bindDebrisClicks();
    }

    @Override
    public void showDebrisCount(int count) {
        mBinding.debrisText.setDebrisText(count);
    }

    private void addDebrisView() {
        debrisBinding = DebrisLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        mBinding.debrisContainer.addView(debrisBinding.getRoot());
    }

    private void bindDebrisClicks() {
        if(debrisBinding != null){
            debrisBinding.debrisView1.setOnClickFlip(v -> flipDebris(debrisBinding.debrisView1));
            debrisBinding.debrisView2.setOnClickFlip(v->flipDebris(debrisBinding.debrisView2));
            debrisBinding.debrisView3.setOnClickFlip(v->flipDebris(debrisBinding.debrisView3));
            debrisBinding.debrisView4.setOnClickFlip(v->flipDebris(debrisBinding.debrisView4));
        }
    }

    /**
     * The card gets its item before flip so the revealed face shows it, and removeDebris runs
     * after onDebrisFlipped so the next peekDebris returns the following item; with pending A, B,
     * C, taps reveal A, then B, then C.
     */
    private void flipDebris(DebrisView view) {
        if(flipping){
            return;
        }else {
            flipping = true;
        }
        if(presenter.canFlip()){
            DebrisItem item = presenter.peekDebris();
            if(item == null){
                flipping = false;
                return;
            }

            view.setItem(item);
            presenter.exchangeDebris(item.getId());
            presenter.onDebrisFlipped();
            presenter.removeDebris(item);
            view.flip();
            flipping = false;
        }
    }

    private void showCloseButton() {
        mBinding.closeButton.setVisibility(View.VISIBLE);
        mBinding.closeButton.animate().alpha(1f).setDuration(200).start();
    }
}
