/*
 * Holds the state behind the debris screen: the queue of items still to reveal, the number of
 * flips allowed and the position inside the current round of four. Each flip updates the counter,
 * then either advances the index, ends a round of four with a three-second lock, or finishes on
 * the last flip; server exchange requests run apart from this count.
 */
package com.cymevio.claw.ui.debris;

import android.content.Intent;
import android.util.Log;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.DebrisApi;
import com.cymevio.claw.models.debris.DebrisDialogEntity;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.utils.AsyncUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DebrisPresenter extends BaseMvpPresenter<DebrisContract.View2> implements DebrisContract.Presenter{

    private DebrisDialogEntity entity = null;
    // 每翻4次需要中间等3秒
    private int flipIndex = 1;

    private boolean canFlip = true;

    private int debrisNum = -1;

    /**
     * Head-first queue, synchronized, filled by initData and shrunk by removeDebris.
     */
    private List<DebrisItem> pendingDebris = Collections.synchronizedList(new LinkedList<>());

    /**
     * Kept as one instance so the same Runnable can be cancelled before reposting and on detach.
     */
    private Runnable resetFlipTask = () -> enableFlip();

    @Override
    public boolean initData(Intent intent) {
        entity = (DebrisDialogEntity) intent.getSerializableExtra(DebrisActivity.EXTRA_ENTITY);
        debrisNum = entity.num;
        pendingDebris.clear();
        pendingDebris.addAll(entity.list);
        // Returns whether there is at least one item to reveal.
        return !entity.list.isEmpty();
    }

    int getDebrisNum (){
        return debrisNum;
    }


    DebrisItem peekDebris(){

        return (pendingDebris == null || pendingDebris.isEmpty())?null:pendingDebris.get(0);
    }

    void removeDebris(DebrisItem item){
        if(!pendingDebris.isEmpty())
            pendingDebris.remove(item);
    }

    @Override
    public void onDebrisFlipped() {
        // Shows debrisNum minus the 1-based number of the flip just made. With num 6, flips one to
        // four show 5, 4, 3, 2; the fourth ends the round, leaving num 2 and index 1; flips five
        // and six show 1 and 0, and the sixth, with index equal to num, calls finishFlipping.
        view.showDebrisCount(remainingFlips());

        Log.i("xyz",debrisNum+"s debrisNum "+flipIndex);

        if(debrisNum>4) {
            if (flipIndex == 4) {
                consumeRound();
                canFlip = false;
                // Removing first keeps at most one reset pending.
                AsyncUtils.removeCallbacks(resetFlipTask);
                AsyncUtils.postDelayed(resetFlipTask, 3000);
                Log.i("xyz",debrisNum+" 4 debrisNum "+flipIndex);
                return;
            } else {
                flipIndex++;
            }
        } else {
            if(flipIndex == debrisNum){
                finishFlipping();
                Log.i("xyz",debrisNum+" == debrisNum "+flipIndex);
                return;
            } else {
                flipIndex++;
            }
        }

        Log.i("xyz",debrisNum+" end debrisNum "+flipIndex);
    }


    @Override
    public void exchangeDebris(int chipId) {

        DebrisApi.obtainDebris(chipId, new HttpCallback<EmptyResponse>() {

            @Override
            public void onSuccess(EmptyResponse response) {
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Failures surface only as a toast, and only while a view is attached.
                if (!info.isSuccess() && view != null) {
                    ToastUtil.show(getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });

    }

    void consumeRound() {
        debrisNum -= 4;
        flipIndex = 1;
    }

    @Override
    public void detach() {
        super.detach();
        if(resetFlipTask != null) {
            AsyncUtils.removeCallbacks(resetFlipTask);
        }
    }

    private void enableFlip(){
        if(view != null) {
            canFlip = true;
            view.resetDebrisViews();
        }
    }

    private void finishFlipping(){
        // Completion needs both an attached view and a zero remainder.
        if(view!=null && remainingFlips()==0){
            canFlip = false;
            view.showCompleteState();
        }
    }

    boolean canFlip(){
        return canFlip;
    }

    private int remainingFlips(){
        return debrisNum - flipIndex;
    }

}
