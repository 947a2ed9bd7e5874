/*
 * Backs the recharge product list, with two row kinds chosen by product type. getViewType sends
 * types 4 and 5 to the special layout and all other types to the normal one. onCreateDefViewHolder
 * builds the matching holder class for the view type. convert then hands each row to the provider
 * registered under that same view type. The refresh listener is passed in and forwarded to
 * RechargeProductProvider, and cancelCountdowns lets the owner stop that provider's timers.
 */
package com.cymevio.claw.ui.recharge;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.holder.BindingHolder;
import com.cymevio.claw.ui.recharge.holder.NoviceHolder;
import com.cymevio.claw.ui.recharge.holder.ProductShadowHolder;
import com.cymevio.claw.ui.recharge.product.RechargeCardProvider;
import com.cymevio.claw.ui.recharge.product.RechargeProductProvider;

import java.util.List;

public class RechargeAdapter extends MultipleItemRvAdapter<RechargeProductItem, BindingHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    private RefreshListener refreshListener;

    /**
     * refreshListener must be assigned before finishInitialize, because in this adapter library
     * finishInitialize runs registerItemProvider, which reads the field.
     */
    public RechargeAdapter(@Nullable List<RechargeProductItem> data, RefreshListener refreshListener) {
        super(data);
        this.refreshListener = refreshListener;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new RechargeProductProvider(refreshListener));
        mProviderDelegate.registerProvider(new RechargeCardProvider());
    }

    @Override
    protected int getViewType(RechargeProductItem entity) {
        // type 4、5 的商品使用特殊布局
        return (entity.getType() == 4 ||
                entity.getType() == 5) ? TYPE_SPECIAL : TYPE_NORMAL;
    }

    @Override
    protected BindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the multi-type delegate when one is set; otherwise the adapter's
        // single layout id is used.
        int layout = mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layout = getMultiTypeDelegate().getLayoutId(viewType);
        }
        if (viewType == TYPE_NORMAL) {
            return new NoviceHolder(getItemView(layout, parent));
        } else if (viewType == TYPE_SPECIAL) {
            return new ProductShadowHolder(getItemView(layout, parent));
        } else {
            // Any view type other than the two constants falls back to the library's default
            // holder and is cast to BindingHolder.
            return (BindingHolder) super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(BindingHolder helper, RechargeProductItem entity) {
        int itemViewType = helper.getItemViewType();
        // The provider is looked up by the row's view type, so each registered provider's view
        // type has to match TYPE_NORMAL or TYPE_SPECIAL.
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(itemViewType);
        provider.mContext = helper.itemView.getContext();
        // The position passed on is a data index, not a layout index. For example, with one
        // header, layout position 3 becomes item 2.
        provider.convert(helper, entity, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    public void cancelCountdowns() {
        if (mProviderDelegate != null) {
            // Only RechargeProductProvider instances own countdowns, so any other provider is
            // skipped.
            for (int i = 0; i < mProviderDelegate.getItemProviders().size(); i++) {
                BaseItemProvider p = mProviderDelegate.getItemProviders().get(i);
                if (p instanceof RechargeProductProvider) {
                    ((RechargeProductProvider) p).cancelCountdown();
                }
            }
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
