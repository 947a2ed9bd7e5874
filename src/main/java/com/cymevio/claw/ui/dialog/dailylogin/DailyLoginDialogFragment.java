/*
 * Shows a centered seven-day login reward dialog. show() stores the DailyTaskItem in a static
 * field and wraps a new instance in a CommonDialogFragment. setViewData then binds that task: it
 * turns the awards map into an ordered list, reads the current day, and styles each day cell as
 * claimed, today or plain. The receive button asks the presenter to claim the task by its
 * identity, and onPrizeAwarded shows the coin and fish ball amounts in a toast and closes the
 * dialog. Because the task is static, show() must run before the views are set up, and the last
 * call wins.
 */
package com.cymevio.claw.ui.dialog.dailylogin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DailyLoginBinding;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.PrizeTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日登录提示
 */
public class DailyLoginDialogFragment extends BaseMvpFragment<DailyLoginPresenter, DailyLoginBinding> implements DailyLoginContract.DailyLoginView {

    /**
     * Static so that show() can hand the task to the instance it creates. Every instance shares
     * it, so a later show() or bindData call overwrites it.
     */
    static DailyTaskItem dailyTask;
    private int currentDay;

    public static void show(android.support.v4.app.FragmentManager fm, DailyTaskItem info){
        dailyTask = info;
        new CommonDialogFragment.Builder().setGravity(Gravity.CENTER).build().show(fm, new DailyLoginDialogFragment());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_daily_login;
    }

    @Override
    protected void initView(View root) {
        mBinding.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is read when the button is clicked, so the claim uses whatever show()
                // or bindData stored last.
                presenter.receiveAward(dailyTask.identity);
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Gives the receive button initial focus, so key navigation starts on it.
        mBinding.btnReceive.requestFocus();
        bindData(dailyTask);
    }

    /**
     * List index i is drawn in day cell i. If the map lacks key "3", the entry for key "4" moves
     * to index 2 and every later cell shifts left by one.
     */
    public void bindData(DailyTaskItem info){
        dailyTask = info;
        List<PrizeTask> data = toPrizeList(info.awards);
        // 当前是第几天
        currentDay = info.getProcessCurrent();
        // toPrizeList returns at most seven entries, so i stays within 0–6, the range getDayView
        // maps to a cell.
        for (int i = 0 ; i < data.size(); i++){
            bindDayItem(i, data.get(i), getDayView(i));
        }
    }

    /**
     * 获取 天数 对应的 view，第一行为第 0-3 天，第二行为第 4-6 天
     *
     * @param day 从0开始
     * @return 对应的 view，超出范围时为 null
     */
    private View getDayView(int day){
        // 第一行
        if(day >= 0 && day <= 3) {
            // In the first row the index is the child position: day 2 is row 0, child 2.
            ViewGroup group = (ViewGroup) mBinding.llDays.getChildAt(0);
            return group.getChildAt(day);
        }
        // 第二行
        else if(day >= 4 && day <= 6) {
            ViewGroup group = (ViewGroup) mBinding.llDays.getChildAt(1);
            // The second row starts at day 4: day 5 is row 1, child 1.
            return group.getChildAt(day - 4);
        }
        // Indices outside 0–6 have no cell.
        return null;
    }

    private void bindDayItem(int day, PrizeTask task, View root){
        TextView tvDay = root.findViewById(R.id.tv_daily_login_day);
        // The index is zero-based, so index 0 is labelled as day 1 after DayNumberFormatter
        // formats the number.
        tvDay.setText("第"+DayNumberFormatter.format(day + 1) + "天");
        ((TextView)root.findViewById(R.id.tv_daily_login_icon)).setText("x"+task.getCoin());
        ((TextView)root.findViewById(R.id.tv_daily_login_fish_ball)).setText("x"+task.getFishBall());
        // The zero-based index is compared with currentDay. With currentDay 2, indices 0 and 1 are
        // dimmed with the done badge, index 2 gets the today styling, and indices 3–6 keep the
        // layout's defaults.
        if(day < currentDay) {
            // 已领取
            root.findViewById(R.id.fl_daily_login_container).setAlpha(0.78f);
            ((ImageView)root.findViewById(R.id.iv_daily_login_right_top)).setImageResource(R.mipmap.daily_login_right_top_done);
        }else if(day == currentDay){
            // 今天
            ((ImageView)root.findViewById(R.id.iv_daily_login_right_top)).setImageResource(R.mipmap.daily_login_right_top_today);
            // 底色
            root.findViewById(R.id.fl_daily_login_container).setBackgroundResource(R.drawable.shape_daily_login_today);
            // 文案
            tvDay.setTextColor(getContext().getResources().getColor(R.color.color_e3b049));
            // 背景
            root.findViewById(R.id.ll_daily_login_day).setBackgroundColor(getContext().getResources().getColor(R.color.color_2a2929));
        }
    }

    /**
     * Looks up the string keys "1" to "7" in order. Missing keys are skipped and any other keys
     * are ignored. An empty map gives an empty list, and then no cell is bound.
     */
    private List<PrizeTask> toPrizeList(Map<String, PrizeTask> map){
        List<PrizeTask> result = new ArrayList<>();
        for (int i = 1; i < 8; i++){
            if(map.containsKey(i+""))
                result.add(map.get(i+""));
        }
        return result;
    }

    @Override
    public void onPrizeAwarded(PrizeTask info) {
        // The toast uses the amounts on the PrizeTask passed back, not the ones shown in the
        // cells.
        ToastUtil.show("获得奖励 金币 x " + info.getCoin() + " 鱼丸 x " + info.getFishBall());
        // Closes the dialog that wraps this fragment.
        CommonDialogFragment.dismiss(this);
    }

    /**
     * Builds a sample item with process count 1 and a default PrizeTask under each key "1" to "7",
     * the full shape that toPrizeList reads.
     */
    private DailyTaskItem buildMockItem(){
        DailyTaskItem item = new DailyTaskItem();
        item.process = new DailyTaskItem.ProcessEntity();
        item.process.count = 1;
        Map<String, PrizeTask> map = new HashMap<>();
        map.put("1", new PrizeTask());
        map.put("2", new PrizeTask());
        map.put("3", new PrizeTask());
        map.put("4", new PrizeTask());
        map.put("5", new PrizeTask());
        map.put("6", new PrizeTask());
        map.put("7", new PrizeTask());
        item.awards = map;
        return item;
    }
}
