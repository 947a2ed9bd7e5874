/*
 * Shows level milestones, each with its name and XP, under a LevelProgressBar that draws one
 * circle per level. setLevelConfig must run first. It sizes the bar at 100 progress units per gap
 * between adjacent levels and builds a one-row grid with a column per level. updateProgress then
 * colours the bar and turns the user's level and exp into a progress value on that scale.
 */
package com.cymevio.claw.widget.level;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ListItemLevelInfoBinding;
import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.level.LevelItem;
import com.cymevio.claw.utils.NumberFormatUtils;
import com.cymevio.claw.utils.gradient.LevelResources;

import java.util.List;

public class LevelPrivilegeProgressLayout extends FrameLayout {
    private LevelProgressBar progressBar;
    private RecyclerView recyclerView;
    private LevelConfig levelConfig;
    private LevelInfoAdapter adapter;

    public LevelPrivilegeProgressLayout(@NonNull Context context) {
        this(context, null);
    }

    public LevelPrivilegeProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelPrivilegeProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LevelPrivilegeProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_level_privilege_progress, this);
        progressBar = view.findViewById(R.id.level_privilege_progress_bar);
        recyclerView = view.findViewById(R.id.rv_privilege_level_info);
    }

    public void setLevelConfig(LevelConfig config) {
        if (config == null) {
            // A null config is ignored, and the previous config and adapter stay in place.
            return;
        }

        levelConfig = config;
        progressBar.setCircleCount(config.getList().size());
        // With 5 levels the bar draws 5 circles and has a max of 400, so each gap between circles
        // is 100 units.
        progressBar.setMax((config.getList().size() -1) * 100);

        // The span count equals the level count, so all levels sit in one row under their circles.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), config.getList().size()));
        adapter = new LevelInfoAdapter(config.getList());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新当前等级进度
     */
    public void updateProgress(int user, int userTitle, int level, long exp) {

        // The colour comes from user alone. The branches below compare user with userTitle: a
        // higher userTitle gives a full bar, an equal one computes from level and exp, and a lower
        // one gives an empty bar.
        progressBar.setProgressColor(LevelResources.getInstance().getProgressColor(user));

        if (userTitle > user) {
            // 等级已超过, 显示满格
            progressBar.setProgress(progressBar.getMax());
        } else if (user == userTitle) {
            // 等级相同, 需要求exp百分比, 算出progress
            int percent = 0;
            // Reads levelConfig, so setLevelConfig must have been called. Each level below the
            // user's adds 100, the matching level adds its partial percentage, and higher levels
            // add nothing.
            for (LevelItem item : levelConfig.getList()) {
                // indexOf returns the first equal element, so a duplicated item maps to its
                // earlier index.
                int currentIndex = levelConfig.getList().indexOf(item);
                // 玩家的爪机等级
                if (level == item.getLevel()) {
                    if (currentIndex < levelConfig.getList().size() - 1) {
                        // 不是爪机最高级
                        long currentLevelExp = item.getExp();// 当前爪机等级所需经验值
                        // Example: exps are [0, 100, 300] and the user is at the second level with
                        // exp 200. The first item adds 100, and this one adds
                        // (200-100)*100/(300-100) = 50. The total is 150 out of a max of 200.
                        long nextLevelExp = levelConfig.getList().get(currentIndex + 1).getExp(); //下一爪机等级所需经验值

                        // 百分比, 需要乘100
                        double levelPercent = (exp - currentLevelExp) * 100.0
                                / (nextLevelExp - currentLevelExp);
                        // The compound assignment narrows the double to int, dropping the
                        // fraction, so 33.3 adds 33.
                        percent += levelPercent;
                    } else {
                        // 爪机最高级,满格
                        percent += 100;
                    }
                } else if (level > item.getLevel()) {
                    // 等级比较小, 直接加100
                    percent += 100;
                }
            }
            progressBar.setProgress(percent);
        } else {
            // 未达到下一等级
            progressBar.setProgress(0);
        }
    }


    class LevelInfoAdapter extends BindingListAdapter<LevelItem, LevelInfoAdapter.LevelInfoViewHolder> {

        public LevelInfoAdapter(List<LevelItem> data) {
            super(R.layout.list_item_level_info, data);
        }

        class LevelInfoViewHolder extends BindingViewHolder {

            public LevelInfoViewHolder(View view) {
                super(view);
            }

            @Override
            public void bindViewData(Object dataBean) {
                bindLevel((LevelItem) dataBean);
            }

            public void bindLevel(LevelItem item) {
                super.bindViewData(item);

                // The position decides alignment below. Only the first and last items differ from
                // the middle ones.
                int pos = getAdapterPosition();
                
                // Level names at or below the session user's level are drawn dark, and higher ones
                // light grey.
                if (item.getLevel() <= UserSession.getLevel()) {
                    ((ListItemLevelInfoBinding)mBinding).nameTv
                            .setTextColor(getResources().getColor(R.color.color_444444));
                } else {
                    ((ListItemLevelInfoBinding)mBinding).nameTv
                            .setTextColor(getResources().getColor(R.color.color_aeaeae));
                }

                // 给等级名称和经验值坐标对齐
                LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) ((ListItemLevelInfoBinding) mBinding).nameTv.getLayoutParams();
                LinearLayout.LayoutParams expLayoutParams = (LinearLayout.LayoutParams) ((ListItemLevelInfoBinding) mBinding).expTv.getLayoutParams();

                // The first label aligns left and the last aligns right, matching the bar's end
                // circles. Middle labels are centred under their circles.
                if (pos == 0) {
                    nameLayoutParams.gravity = Gravity.LEFT;
                    expLayoutParams.gravity = Gravity.LEFT;
                } else if (pos == getItemCount() - 1) {
                    nameLayoutParams.gravity = Gravity.RIGHT;
                    expLayoutParams.gravity = Gravity.RIGHT;
                } else {
                    nameLayoutParams.gravity = Gravity.CENTER;
                    expLayoutParams.gravity = Gravity.CENTER;
                }

                // At 4,000,000 XP or more, the value goes through formatWanPrecise with 0 decimals
                // and gets " XP" with a space. Smaller values are printed raw with "XP" and no
                // space.
                if (item.getExp() >= 4 * 1000 * 1000) {
                    String exp = NumberFormatUtils.formatWanPrecise(item.getExp(), 0);
                    ((ListItemLevelInfoBinding) mBinding).expTv.setText(exp + " XP");
                } else {
                    ((ListItemLevelInfoBinding) mBinding).expTv.setText(item.getExp() + "XP");
                }

            }
        }

    }

}
