/*
 * Shows a doll's details as a RecyclerView of picture URLs topped by a header view bound to the
 * detail. newInstance stores the doll id as argument data; setViewData installs an empty
 * IconAdapter and, 300 ms later, asks the presenter to load the detail, which comes back through
 * showDetail. showDetail rebuilds the header, binds it, and replaces the list with the detail's
 * pictures.
 */
package com.cymevio.claw.ui.live.doll;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.prinonix.lib.sdk.bean.WwWawaDetail;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentDollDetailBinding;
import com.cymevio.claw.databinding.ItemDollIconBinding;
import com.cymevio.claw.databinding.ItemTopDollDetailBinding;
import com.quararen.util.MainHandler;
import com.cymevio.claw.utils.UrlUtils;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class DollDetailsFragment extends BaseMvpFragment<DollDetailsPresenter,FragmentDollDetailBinding> implements DollDetailsContract.DollDetailsView {

    private IconAdapter adapter;

    public static DollDetailsFragment newInstance(int dollId){
        Bundle bundle = new Bundle();
        bundle.putInt("doll_id",dollId);

        DollDetailsFragment instance = new DollDetailsFragment();
        instance.setArgumentsData(bundle);

        return instance;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_doll_detail;
    }

    @Override
    protected void initView(View root) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The adapter is set before the delayed load is scheduled, so a detail arriving from that
        // load has an adapter to fill.
        mBinding.recyclerView.setAdapter(adapter = new IconAdapter(new ArrayList<>()));
        MainHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadDetail();
            }
        },300);
    }

    /**
     * Calls made after the binding is gone are ignored.
     */
    public void setLoadingVisible(boolean show) {
        if (mBinding != null) {
            mBinding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDetail(WwWawaDetail detail) {
        if(detail != null){
            // A new header is inflated without a parent on every call and replaces the previous
            // one through setHeaderView.
            ItemTopDollDetailBinding topBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                    , R.layout.item_top_doll_detail
                    , null, false);

            Drawable drawable = getResources().getDrawable(R.mipmap.ic_coin);
            int size = (int) getResources().getDimension(R.dimen.dp_14);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 14
            // dp square first; a drawable with empty bounds draws nothing.
            drawable.setBounds(0,0,size,size);
            topBinding.priceView.setCompoundDrawables(null,null,drawable,null);

            if(adapter != null){
                adapter.setHeaderView(topBinding.getRoot());
                adapter.setHeaderViewAsFlow(false);

            }
            // Scrolls back to the top so the new header is in view.
            mBinding.recyclerView.scrollToPosition(0);
            topBinding.setDetail(detail);
            mBinding.executePendingBindings();

            // An empty picture list leaves the previous pictures in place rather than clearing
            // them.
            if(detail.getDetailPics().size()>0){
                adapter.setNewData(detail.getDetailPics());
            }
        }
    }

    /**
     * Binds each picture URL string to an icon row below the header.
     */
    class IconAdapter extends BindingListAdapter<String, IconAdapter.IconViewHolder> {


        public IconAdapter(@Nullable List<String> data) {
            super(R.layout.item_doll_icon, data);
        }
         class IconViewHolder extends BindingViewHolder{

            @Override
            public void bindViewData(Object o) {
                bindIcon((String) o);
            }

            public IconViewHolder(View root) {
                super(root);
            }

            public void bindIcon(String url){
                // The URL is passed through UrlUtils.resolveImageUrl first and scaled to fit
                // inside the icon view, with a 0.2 thumbnail factor.
                ImageLoader.with(IconAdapter.this.mContext)
                        .scaleType(ImageScaleType.FIT_CENTER)
                        .load(UrlUtils.resolveImageUrl(url))
                        .thumbnail(0.2f)
                        .into(((ItemDollIconBinding)mBinding).iconView);

            }

        }


    }
}
