/*
 * Binds the card-style row used for product types 4 and 5. It adds a text shadow in a color picked
 * by type, then applies the shared data binding.
 */
package com.cymevio.claw.ui.recharge.holder;

import android.view.View;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemRechargeProductCardBinding;
import com.cymevio.claw.models.rich.RechargeProductItem;

public class ProductShadowHolder extends BindingHolder<ItemRechargeProductCardBinding> {
    public ProductShadowHolder(View view) {
        super(view);
    }

    @Override
    public void bind(RechargeProductItem item) {
        // Type 5 gets the month shadow color, and every other type gets the week color. The shadow
        // has radius 1 and an offset of 0.5 dp by 1.5 dp, converted to pixels.
        if (item.getType() == 5) {
            binding.tagText.setShadowLayer(1, DensityUtil.dp2px(0.5f), DensityUtil.dp2px(1.5f), itemView.getResources().getColor(R.color.shadow_month_get_now));
            binding.coinCountText.setShadowLayer(1, DensityUtil.dp2px(0.5f), DensityUtil.dp2px(1.5f), itemView.getResources().getColor(R.color.shadow_month_get_now));
        } else {
            binding.tagText.setShadowLayer(1, DensityUtil.dp2px(0.5f), DensityUtil.dp2px(1.5f), itemView.getResources().getColor(R.color.shadow_week_get_now));
            binding.coinCountText.setShadowLayer(1, DensityUtil.dp2px(0.5f), DensityUtil.dp2px(1.5f), itemView.getResources().getColor(R.color.shadow_week_get_now));
        }
        // The shadows are set on the views directly, and the product is then bound to the layout
        // through the base class.
        super.bind(item);
    }
}
