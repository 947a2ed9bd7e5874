/*
 * Binds one RechargeProductItem onto the recharge card, drawing it in either the month card or the
 * week card style and showing the days left when the item has remaining time. setProduct and
 * invalidateAll raise bits in dirtyFlags and queue a rebind. executeBindings takes and clears
 * those bits under the lock and reads the item. It formats the price, coin count, gift and days
 * strings, picks drawables and colors from resources, and writes them all to the views together. A
 * null item keeps every number at 0 and every string null, which gives the week style with the
 * days line hidden.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

public class ItemRechargeProductCardBindingImpl extends ItemRechargeProductCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // No id map is supplied, so mapBindings must find all ten slots the constructor casts
        // without one.
        viewIdMap = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootContainer;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ItemRechargeProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: slot 0 is the outer ConstraintLayout and slots 1 to 9 are the
        // inner views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ItemRechargeProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, bodyText
        // comes from slot 9 and coinCountText from slot 4.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.backgroundFrame.setTag(null);
        this.labelIcon.setTag(null);
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.bodyText.setTag(null);
        this.tagText.setTag(null);
        this.giveText.setTag(null);
        this.priceText.setTag(null);
        this.coinCountText.setTag(null);
        this.daysText.setTag(null);
        // Registers this binding on the root view and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats
                // like a product change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12, the product, is accepted; any other id returns false.
        if (12 == variableId) {
            setProduct((com.cymevio.claw.models.rich.RechargeProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.cymevio.claw.models.rich.RechargeProductItem product) {
        this.product = product;
        synchronized(this) {
            // A locked OR, so either the executeBindings pass running now sees this bit or a later
            // pass does.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing in the same locked step keeps a change made during the bind for the next
            // pass.
            this.dirtyFlags = 0;
        }
        RechargeProductItem product = this.product;
        // Pre-set to 0 and null so that a null product falls through with these defaults.
        int productSendCoin = 0;
        String productPriceString = null;
        String productBody = null;
        int productSendFishball = 0;
        int productType = 0;
        int purchaseCoin = 0;
        int productSurplusTime = 0;
        String coinCountString;
        int daysVisibility;
        Drawable giveBackground;
        Drawable bottomBackground;
        Drawable labelDrawable;
        int tagTextColor;
        String giveString;
        String daysString;
        Drawable topBackground;
        String priceString;
        int giveTextColor;
        int coinCountTextColor;

        if ((dirtyFlags & 0x3L) != 0) {
                if(product != null) {
                    productSendCoin = product.getSendCoin();
                    productPriceString = product.getPriceString();
                    productBody = product.getBody();
                    productSendFishball = product.getSendFishball();
                    productType = product.getType();
                    purchaseCoin = product.getPurchaseCoin();
                    productSurplusTime = product.getSurplusTime();
                }
            priceString = String.format(priceText.getResources().getString(R.string.recharge_price), productPriceString);
            // The gift text takes two numbers: sendFishball first, then sendCoin.
            giveString = String.format(giveText.getResources().getString(R.string.card_give), Integer.valueOf(productSendFishball), Integer.valueOf(productSendCoin));
            // type 5 uses the month card look, every other type the week card look
            boolean monthCard = productType == 5;
            coinCountString = String.format(coinCountText.getResources().getString(R.string.recharge_coin), Integer.valueOf(purchaseCoin));
            // Exactly 0 hides the days line. Any other value, negative ones included, shows
            // remaining_days filled with that number.
            boolean noSurplusTime = productSurplusTime == 0;
            daysString = String.format(daysText.getResources().getString(R.string.remaining_days), Integer.valueOf(productSurplusTime));
            // Bits 0x4 through 0x20000, including 0x1000 and 0x2000, only record which branch each
            // condition took. Nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(monthCard) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noSurplusTime) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Each look comes from paired resources. Type 5 gives giveText the month_card_give
            // color and the bg_month_card_give background; type 1 gives week_card_give and
            // bg_week_card_give.
            giveTextColor = monthCard ? getColorFromResource(giveText, R.color.month_card_give)
                    : getColorFromResource(giveText, R.color.week_card_give);
            topBackground = monthCard ? getDrawableFromResource(rootLayout, R.drawable.bg_month_card_top)
                    : getDrawableFromResource(rootLayout, R.drawable.bg_week_card_top);
            tagTextColor = monthCard ? getColorFromResource(tagText, R.color.white)
                    : getColorFromResource(tagText, R.color.week_card);
            labelDrawable = monthCard ? getDrawableFromResource(labelIcon, R.drawable.ic_month_label)
                    : getDrawableFromResource(labelIcon, R.drawable.ic_week_label);
            coinCountTextColor = monthCard ? getColorFromResource(coinCountText, R.color.white)
                    : getColorFromResource(coinCountText, R.color.week_card);
            bottomBackground = monthCard ? getDrawableFromResource(backgroundFrame, R.drawable.bg_month_card_bottom)
                    : getDrawableFromResource(backgroundFrame, R.drawable.bg_week_card_bottom);
            giveBackground = monthCard ? getDrawableFromResource(giveText, R.drawable.bg_month_card_give)
                    : getDrawableFromResource(giveText, R.drawable.bg_week_card_give);
            daysVisibility = noSurplusTime ? View.GONE : View.VISIBLE;
        } else {
            // Placeholders only. The final block is skipped without 0x3, so these never reach the
            // views.
            giveBackground = null;
            coinCountString = null;
            bottomBackground = null;
            daysVisibility = 0;
            labelDrawable = null;
            productBody = null;
            coinCountTextColor = 0;
            tagTextColor = 0;
            giveString = null;
            daysString = null;
            topBackground = null;
            giveTextColor = 0;
            priceString = null;
        }
        // All views are written in one pass, so month and week styling are never mixed on screen
        // after a bind.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, topBackground);
            ViewBindingAdapter.setBackground(this.backgroundFrame, bottomBackground);
            ImageViewBindingAdapter.setImageDrawable(this.labelIcon, labelDrawable);
            TextViewBindingAdapter.setText(this.bodyText, productBody);
            this.tagText.setTextColor(tagTextColor);
            ViewBindingAdapter.setBackground(this.giveText, giveBackground);
            TextViewBindingAdapter.setText(this.giveText, giveString);
            this.giveText.setTextColor(giveTextColor);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.coinCountText, coinCountString);
            this.coinCountText.setTextColor(coinCountTextColor);
            TextViewBindingAdapter.setText(this.daysText, daysString);
            this.daysText.setVisibility(daysVisibility);
        }
    }
}
