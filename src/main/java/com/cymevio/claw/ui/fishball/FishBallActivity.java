/*
 * Shows fish-ball goods in a two-column grid with pull-to-refresh and scroll paging, both driven
 * through FishBallPresenter. The presenter pushes results back via showItems, and the paging and
 * refresh indicators are cleared by its done callbacks. A header row holds the user's fish-ball
 * balance from UserSession. The header is created on the first showItems and refreshed again on
 * each resume. Tapping a cell opens the goods' detail screen, and a menu entry opens the spending
 * history page.
 */
package com.cymevio.claw.ui.fishball;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.util.ClickGuard;
import com.quararen.util.DensityUtil;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.FishBallBinding;
import com.cymevio.claw.databinding.FishBallItemBinding;
import com.cymevio.claw.databinding.ItemFishBallTopViewBinding;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.ui.fishball.detail.DollDetailActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class FishBallActivity extends BaseMvpActivity<FishBallPresenter,FishBallBinding> implements SwipeRefreshLayout.OnRefreshListener, FishBallContract.View2 {


  private FishBallAdapter adapter;
  private ItemFishBallTopViewBinding topBinding;
  /**
   * Calls requestNextPage when scrolling nears the end, asking the presenter for the page number
   * it reports from getPage. loadComplete and stopRefresh are called on it from the presenter's
   * callbacks.
   */
  private RvPageScrollListener scrollListener=new RvPageScrollListener(1) {
    @Override
    public void requestNextPage() {
      presenter.loadPage(presenter.getPage());
    }
  };

  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, FishBallActivity.class);
  }


  @Override
  protected int requestLayoutId() {
    return R.layout.activity_fish_ball;
  }

  @Override
  protected void initView(View view) {
    mBinding.refreshLayout.setOnRefreshListener(this);
    // The spinner's end offset is the bottom bar's visible height.
    mBinding.refreshLayout.setProgressViewOffset(false,0, getResources().getDimensionPixelSize(R.dimen.bottom_bar_visible_height));
    mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(1.0F),DensityUtil.dp2px(1.0F),false));
    // With the animator off, the full redraw from setNewData does not animate.
    mBinding.recyclerView.setItemAnimator(null);
    mBinding.recyclerView.setHasFixedSize(true);
    mBinding.recyclerView.addOnScrollListener(scrollListener);
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    mBinding.recyclerView.setLayoutManager(manager);
    adapter = new FishBallAdapter(new ArrayList<>());
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FishBallModel model = FishBallActivity.this.adapter.getItem(position);
        // Nothing happens when the item is missing or ClickGuard.canClick() refuses the tap.
        if(model!=null && ClickGuard.canClick()) {
          DollDetailActivity.start(FishBallActivity.this, model);
        }
      }
    });
    // The first page is requested here, before setViewData attaches the adapter.
    presenter.loadPage(1);

    setTitle(getString(R.string.acticity_fish_ball));

  }

  @Override
  protected void setViewData(Bundle savedInstanceState) {
    mBinding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void showItems(List<FishBallModel> models) {
    // setNewData replaces the adapter's whole list with the models passed in.
    adapter.setNewData(models);
    updateFishBallCount();
  }

  @Override
  public void onNoMoreData() {
    scrollListener.loadComplete();
  }

  @Override
  public void onLoadMoreDone() {
    scrollListener.stopRefresh();
  }

  public void updateFishBallCount(){
    // The header is inflated and added once; later calls only update its balance text.
    if (topBinding == null) {
      topBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_fish_ball_top_view, null, false);
      adapter.setHeaderView(topBinding.getRoot());
    }
    topBinding.balanceTv.setText(UserSession.getRich().fishball + "");
  }

  @Override
  public void onRefreshDone() {
    mBinding.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    presenter.refresh(1);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Before the first data load there is no header, so nothing is updated.
    if (topBinding != null)
      topBinding.balanceTv.setText(UserSession.getRich().fishball + "");
  }

  @Override
  public int requestMenuId() {
    return R.menu.menu_fish_ball;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Only the cost-record item is handled here; any other item is passed to the base class.
    if (item.getItemId()==R.id.fish_cost_record){
      BrowserActivity.start(this,AppConstants.WebUrls.FISHBALL_HISTORY_URL);
      return true;
    }else {
      return super.onMenuItemClick(item);
    }
  }

  public static class FishBallAdapter extends BaseQuickAdapter<FishBallModel,FishBallAdapter.FishBallViewHolder>{

    public FishBallAdapter(@Nullable List data) {
      super(R.layout.item_fish_ball, data);
    }

    @Override
    protected void convert(FishBallViewHolder baseViewHolder, FishBallModel model) {
      bindItem(baseViewHolder,model);
    }

    protected void bindItem(FishBallViewHolder holder, FishBallModel model) {
      holder.bindModel(model);
    }

    class FishBallViewHolder extends BaseViewHolder {

      private FishBallItemBinding binding;

      public FishBallViewHolder(View view) {
        super(view);
        // If binding fails, binding stays null.
        try{
          binding = FishBallItemBinding.bind(view);
        }catch (Throwable t){}
      }

      private void bindModel(FishBallModel model) {
        // Models that FishBallModel.available rejects are not bound, so a recycled cell keeps its
        // old content.
        if (FishBallModel.available(model)) {
          // The corner badge is shown only when a corner URL is set.
          binding.cornerImg.setVisibility(!TextUtils.isEmpty(model.corner) ? View.VISIBLE : View.GONE);
          ImageLoader.with(mContext).load(UrlUtils.resolveImageUrl(model.corner)).into(binding.cornerImg);
          ImageLoader.with(mContext).scaleType(ImageScaleType.FIT_CENTER).load(UrlUtils.resolveImageUrl(model.pic)).error(R.mipmap.ic_wawa_cover_default).placeholder(R.mipmap.ic_wawa_cover_default).into(itemView.findViewById(R.id.cover_img));
          binding.setFishBall(model);
          // Applies the bound values at once instead of on the next frame, so a recycled cell does
          // not briefly show the old model.
          binding.executePendingBindings();
        }
      }
    }
  }


  @Override
  protected void onDestroy() {
    // The scroll listener is removed before the base teardown; the null check covers a binding
    // that was never created.
    if(mBinding!=null)
      mBinding.recyclerView.removeOnScrollListener(scrollListener);
    super.onDestroy();
  }
}
