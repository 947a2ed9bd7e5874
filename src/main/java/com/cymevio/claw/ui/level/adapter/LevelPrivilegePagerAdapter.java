/*
 * Builds one ViewPager page per level config. A page shows an empty state unless the privilege
 * list contains an entry with the same rank and at least one item; in that case it shows a
 * progress header for that level and a three-column grid of privilege icons. Tapping an icon opens
 * the level web page with the item's id. setPrivileges together with POSITION_NONE makes every
 * page rebuild when the privileges arrive.
 */
package com.cymevio.claw.ui.level.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.util.DensityUtil;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.PrivilegeItemBinding;
import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.level.LevelPrivilege;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.GridSpacingDecoration;
import com.cymevio.claw.widget.level.LevelPrivilegeProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class LevelPrivilegePagerAdapter extends PagerAdapter {
    /**
     * Sets the page count and gives each page the rank it is matched by.
     */
    private List<LevelConfig> levelConfigs;


    /**
     * Stays null until setPrivileges is called, and until then every page shows the empty state.
     */
    private List<LevelPrivilege> privileges;

    public LevelPrivilegePagerAdapter(List<LevelConfig> datas) {
        levelConfigs = datas;
    }

    public void setPrivileges(List<LevelPrivilege> data) {
        privileges = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and re-instantiate each existing
        // page on notifyDataSetChanged. That is how pages built before the privileges loaded pick
        // them up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return levelConfigs.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated with no parent, so the root layout attributes in the XML are
        // ignored, and it is attached by the addView call below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_item_level_privilege, null);
        LinearLayoutCompat llContent = view.findViewById(R.id.ll_content);
        View viewEmpty = view.findViewById(R.id.ll_privilege_empty);
        // Each page starts in the empty state and switches only when a matching, non-empty
        // privilege is found.
        llContent.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        if (privileges != null && !privileges.isEmpty()) {
            LevelConfig levelConfig = levelConfigs.get(position);
            LevelPrivilege privilege = null;
            // A linear search by rank; if two privileges share a rank, the first one wins.
            for (LevelPrivilege candidate : privileges) {
                if (candidate.getRank() == levelConfigs.get(position).getRank()) {
                    privilege = candidate;
                    break;
                }
            }
            if (privilege != null && privilege.getList() != null && !privilege.getList().isEmpty()) {
                llContent.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
                LevelPrivilegeProgressLayout progressLayout = view.findViewById(R.id.privilege_level_progress);
                progressLayout.setLevelConfig(levelConfig);
                int level = AppConfigManager.getInstance().getRankForLevel(UserSession.getLevel());
                // The progress layout receives the page's rank, the user's current rank, the raw
                // level and the exp, so each page can compare itself with where the user stands.
                progressLayout.updateProgress(privilege.getRank(), level, UserSession.getLevel(), UserSession.getExp());

                RecyclerView recycler = view.findViewById(R.id.rv_privilege_grid);
                recycler.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
                // Three columns with 20dp spacing. A new decoration is added to each freshly
                // inflated recycler, so spacing is applied only once per page.
                recycler.addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(20), DensityUtil.dpToPx(20), true));
                PrivilegeGridAdapter adapter = new PrivilegeGridAdapter(privilege.getList());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LevelPrivilege.PrivilegeItem item = (LevelPrivilege.PrivilegeItem) adapter.getItem(position);
                        if (item != null) {
                            SyWebView.UrlArgument argument = new SyWebView.UrlArgument("id", String.valueOf(item.getId()));
                            ArrayList<SyWebView.UrlArgument> arguments = new ArrayList<>();
                            arguments.add(argument);
                            BrowserActivity.start(view.getContext(), new BrowserLauncherBuilder().setUrl(AppConstants.WebUrls.LEVEL_URL).setHideNavigation(true).setUrlArguments(arguments));
                        }
                    }
                });
                recycler.setAdapter(adapter);
            }
        }
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    class PrivilegeGridAdapter extends BindingListAdapter<LevelPrivilege.PrivilegeItem, PrivilegeGridAdapter.PrivilegeItemViewHolder> {
        public PrivilegeGridAdapter(List<LevelPrivilege.PrivilegeItem> data) {
            super(R.layout.recycler_item_privilege, data);
        }


        class PrivilegeItemViewHolder extends BindingViewHolder {
            public PrivilegeItemViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindViewData(Object item) {
                this.bindItem((LevelPrivilege.PrivilegeItem) item);
            }


            /**
             * Runs the base binding first, then loads the icon from the resolved URL, scaled to
             * fit the center.
             */
            public void bindItem(LevelPrivilege.PrivilegeItem item) {
                super.bindViewData(item);
                PrivilegeItemBinding binding = (PrivilegeItemBinding) mBinding;
                ImageLoader.with(binding.ivPrivilegeIcon).load(UrlUtils.resolveImageUrl(item.getIcon())).scaleType(ImageScaleType.FIT_CENTER).into(binding.ivPrivilegeIcon);
            }

        }


    }


}
