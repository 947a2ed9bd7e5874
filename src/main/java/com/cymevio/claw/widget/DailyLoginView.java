/*
 * Seven-day login reward panel. setViewData fills each day's prize from the awards map and, 50 ms
 * later, draws the progress in the gray style. scheduleRefresh redraws the same progress in color
 * 2.5 s later. updateProgress resets every item, highlights the current day and marks earlier days
 * as received, all keyed by child position in the item container. The header image height is set
 * once at inflation to a fixed share of the screen height.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quararen.util.ScreenUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DailyLoginBinding;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.PrizeTask;

import java.util.Map;

public class DailyLoginView extends FrameLayout {

    DailyLoginBinding binding;

    public DailyLoginView(Context context) {
        super(context);
        init(context);
    }

    public DailyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DailyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public DailyLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        binding = DailyLoginBinding.inflate(LayoutInflater.from(context), this, true);

        adjustHeight();
    }

    //调整图片显示的高度
    private void adjustHeight() {
        if (null != binding) {
            int contentHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
            // The header takes 59% of the screen height minus the status bar; for example, 1920 −
            // 60 = 1860 gives 1097 px after truncation.
            binding.headerImage.getLayoutParams().height = (int) (contentHeight * 0.59);
        }
    }

    public void setDailyOnClickListener(OnClickListener onClickListener) {
        binding.dailyButton.setOnClickListener(onClickListener);
    }

    /**
     * Item last passed to setViewData; getIdentity and the delayed refresh read it, and
     * scheduleRefresh does nothing until it is set.
     */
    private DailyTaskItem taskItem;

    /**
     * 设置当前显示的奖励项
     */
    public void setViewData(DailyTaskItem taskItem) {
        this.taskItem = taskItem;
        setPrizes(taskItem.awards);

        //gray true
        postDelayed(() -> showProgress(taskItem), 50);
    }

    private void showProgress(DailyTaskItem taskItem) {
        //今天的进度
        updateProgress(taskItem.getProcessCurrent(), true);
    }

    //记录签到标识
    public String getIdentity() {
        if (taskItem == null) {
            // Returns an empty string when no item has been set.
            return "";
        }

        return taskItem.identity;
    }

    //领取后延迟刷新
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reads the field at run time, so it draws whichever item is current when the delay
            // ends, in color because gray is false.
            updateProgress(taskItem.getProcessCurrent(), false);
        }
    };

    public void scheduleRefresh() {
        if (taskItem == null) {
            return;
        }

        // Removing first keeps at most one refresh pending, so repeated calls restart the 2.5 s
        // wait.
        removeCallbacks(refreshTask);
        postDelayed(refreshTask, 2500);
    }


    /**
     * 更新今日的签到任务图标
     */
    private void updateProgress(int processCurrent, boolean gray) {
        // processCurrent is the 1-based current day. For 3, every item except index 2 resets to
        // the not-yet state, day3 gets the today images, and children at index 0 and 1 are marked
        // received with 0.6 alpha. Values outside 1 to 7 highlight and receive nothing, leaving
        // every item in the reset state.
        binding.contentLayout.setBackgroundResource(gray ? R.mipmap.ic_daily_login_bg_gray : R.mipmap.ic_daily_login_bg);
        // 更新未领取的的状态
        updateUnreceivedItems(processCurrent - 1, gray);
        switch (processCurrent) {
            case 1:
                binding.day1.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day1.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day1.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                break;
            case 2:
                binding.day2.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day2.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day2.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(1, gray);
                break;
            case 3:
                binding.day3.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day3.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day3.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(2, gray);
                break;
            case 4:
                binding.day4.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day4.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day4.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(3, gray);
                break;
            case 5:
                binding.day5.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day5.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day5.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(4, gray);
                break;
            case 6:
                binding.day6.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day6.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day6.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(5, gray);
                break;
            case 7:
                binding.day7.setRightImgBg(R.mipmap.ic_left_head_today);
                binding.day7.setTaskHead(R.mipmap.ic_task_have_head);
                binding.day7.setTaskItemBackground(R.mipmap.ic_task_login_today_new);
                updateReceivedItems(6, gray);
                break;
            default:
                break;
        }

        if (processCurrent == 7) {
            binding.headerImage.setOffset(130);
        }
    }


    /**
     * 更新当前高亮项之前的item的状态为领取
     */
    private void updateReceivedItems(int receivedCount, boolean gray) {
        if (null != binding) {
            // Children are counted by position, so the container's child order must run from day 1
            // onward; receivedCount is processCurrent − 1.
            int count = binding.itemContainer.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = binding.itemContainer.getChildAt(i);
                if (child instanceof DailyItemView && i < receivedCount) {
                    ((DailyItemView) child).setState(gray, true);
                    child.setAlpha(0.6f);
                    ((DailyItemView) child).setRightImgBg(gray ? R.mipmap.ic_task_received_gray : R.mipmap.ic_task_received);

                }
            }
        }
    }

    /**
     * 更新未达到高亮的item状态
     */
    private void updateUnreceivedItems(int highlightIndex, boolean gray) {
        if (null != binding) {
            int containerItemCount = binding.itemContainer.getChildCount();
            for (int i = 0; i < containerItemCount; ++i) {
                View child = binding.itemContainer.getChildAt(i);
                if (child instanceof DailyItemView) {
                    // The highlighted index only has its state reset without gray, because
                    // updateProgress then gives it the today images.
                    if (i != highlightIndex) {
                        ((DailyItemView) child).setTaskItemBackground(gray ? R.mipmap.ic_task_gray : R.mipmap.ic_task_normal);
                        ((DailyItemView) child).setTaskHead(gray ? R.mipmap.ic_task_left_head_gray : R.mipmap.ic_task_left_head);
                        ((DailyItemView) child).setState(gray, false);
                    } else {
                        ((DailyItemView) child).setState(false, false);
                    }
                }
            }
        }
    }

    private void setPrizes(Map<String, PrizeTask> awards) {
        // Keys are day numbers as the strings "1" to "7"; a missing key leaves that day's prize as
        // it was.
        if (awards.containsKey("7")) {
            binding.day7.setTaskFishAndCoins(awards.get("7"));
        }
        if (awards.containsKey("6")) {
            binding.day6.setTaskFishAndCoins(awards.get("6"));
        }
        if (awards.containsKey("5")) {
            binding.day5.setTaskFishAndCoins(awards.get("5"));
        }
        if (awards.containsKey("4")) {
            binding.day4.setTaskFishAndCoins(awards.get("4"));
        }
        if (awards.containsKey("3")) {
            binding.day3.setTaskFishAndCoins(awards.get("3"));
        }
        if (awards.containsKey("2")) {
            binding.day2.setTaskFishAndCoins(awards.get("2"));
        }
        if (awards.containsKey("1")) {
            binding.day1.setTaskFishAndCoins(awards.get("1"));
        }
        // Applies the binding changes immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != refreshTask) {
            // Cancels a pending refresh so it cannot run after the view is detached.
            removeCallbacks(refreshTask);
        }
    }
}
