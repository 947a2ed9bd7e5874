/*
 * Fills the recharge success card from a RechargeProductItem: the constructor gathers thirteen
 * views, passes five to the base class and keeps eight itself, then requests a full bind.
 * setProduct stores the product in the base field mProduct, sets bit 0x1 and asks for a rebind;
 * invalidateAll sets 0x2. executeBindings runs when either bit is set and reads the product's
 * counts, body and type. It picks week-card or month-card images, background and label depending
 * on whether the type is 4, shows the counts as decimal strings and puts the body into the title
 * text.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;

public class RechargeSuccessDialogBindingImpl extends RechargeSuccessDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 10 to 12; slots 0 to 9 are not listed, so mapBindings takes them from binding
     * tags, and those views have their tags cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_success_title, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView cardTypeText;
    @NonNull
    private final android.widget.ImageView coinImage;
    @NonNull
    private final android.widget.TextView purchaseCoinText;
    @NonNull
    private final android.widget.ImageView fishballImage;
    @NonNull
    private final android.widget.TextView sendFishballText;
    @NonNull
    private final android.widget.ImageView smallCoinImage;
    @NonNull
    private final android.widget.TextView sendCoinText;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public RechargeSuccessDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold indices 0 through 12, the highest in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RechargeSuccessDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // layout is the base-class view whose background changes with the card type.
        this.layout.setTag(null);
        this.cardTypeText = (android.widget.TextView) bindings[2];
        this.cardTypeText.setTag(null);
        this.coinImage = (android.widget.ImageView) bindings[3];
        this.coinImage.setTag(null);
        this.purchaseCoinText = (android.widget.TextView) bindings[4];
        this.purchaseCoinText.setTag(null);
        this.fishballImage = (android.widget.ImageView) bindings[5];
        this.fishballImage.setTag(null);
        this.sendFishballText = (android.widget.TextView) bindings[6];
        this.sendFishballText.setTag(null);
        this.smallCoinImage = (android.widget.ImageView) bindings[7];
        this.smallCoinImage.setTag(null);
        this.sendCoinText = (android.widget.TextView) bindings[8];
        this.sendCoinText.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id this binding uses for the product variable; other ids return false so the
        // caller knows this layout does not declare them.
        if (19 == variableId) {
            setProduct((com.cymevio.claw.models.rich.RechargeProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.cymevio.claw.models.rich.RechargeProductItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Marks only the product bit; executeBindings accepts either bit through its 0x3 mask,
            // so one setProduct refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so bits set during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        int productSendCoin = 0;
        java.lang.String stringValueOfProductSendCoin = null;
        java.lang.String productBody = null;
        java.lang.String stringValueOfProductSendFishball = null;
        boolean productTypeInt4 = false;
        android.graphics.drawable.Drawable coinDrawable = null;
        int productSendFishball = 0;
        int productPurchaseCoin = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        com.cymevio.claw.models.rich.RechargeProductItem product = mProduct;
        android.graphics.drawable.Drawable fishballDrawable = null;
        java.lang.String stringValueOfProductPurchaseCoin = null;
        android.graphics.drawable.Drawable smallCoinDrawable = null;

        // 0x3 combines the product bit and the full-invalidation bit; if neither is set, all views
        // keep their values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every count stays 0, so the three count texts read "0", the
                // body stays null and the type check is false, giving the month-card look.
                if (product != null) {
                    // read Product.sendCoin
                    productSendCoin = product.getSendCoin();
                    // read Product.body
                    productBody = product.getBody();
                    // read Product.sendFishball
                    productSendFishball = product.getSendFishball();
                    // read Product.type
                    int productTypeInt = product.getType();
                    // read Product.purchaseCoin
                    productPurchaseCoin = product.getPurchaseCoin();


                    // read Product.type == 4
                    productTypeInt4 = (productTypeInt) == (4);
                }
                // read String.valueOf(Product.sendCoin)
                stringValueOfProductSendCoin = java.lang.String.valueOf(productSendCoin);
                // read String.valueOf(Product.sendFishball)
                stringValueOfProductSendFishball = java.lang.String.valueOf(productSendFishball);
                // read String.valueOf(Product.purchaseCoin)
                stringValueOfProductPurchaseCoin = java.lang.String.valueOf(productPurchaseCoin);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: type 4 selects ic_week_card_success_coin, bg_week_card_success and the
                // week_card label below; type 3 or any other value, including a null product's 0,
                // selects the month-card resources.
                if(productTypeInt4) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read Product.type == 4 ? @drawable/ic_week_card_success_coin : @drawable/ic_month_card_success_coin
                coinDrawable = ((productTypeInt4) ? (getDrawableFromResource(coinImage, R.drawable.ic_week_card_success_coin)) : (getDrawableFromResource(coinImage, R.drawable.ic_month_card_success_coin)));
                // read Product.type == 4 ? @drawable/ic_week_card_success_coin_small : @drawable/ic_month_card_success_coin_small
                smallCoinDrawable = ((productTypeInt4) ? (getDrawableFromResource(smallCoinImage, R.drawable.ic_week_card_success_coin_small)) : (getDrawableFromResource(smallCoinImage, R.drawable.ic_month_card_success_coin_small)));
                // read Product.type == 4 ? @drawable/bg_week_card_success : @drawable/bg_month_card_success
                backgroundDrawable = ((productTypeInt4) ? (getDrawableFromResource(layout, R.drawable.bg_week_card_success)) : (getDrawableFromResource(layout, R.drawable.bg_month_card_success)));
                // read Product.type == 4 ? @drawable/ic_week_card_success_fishball : @drawable/ic_month_card_success_fishball
                fishballDrawable = ((productTypeInt4) ? (getDrawableFromResource(fishballImage, R.drawable.ic_week_card_success_fishball)) : (getDrawableFromResource(fishballImage, R.drawable.ic_month_card_success_fishball)));
        }
        // Same mask as the read block above, so views are written only when values were
        // recomputed; with neither bit set the locals would still hold defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawables were loaded through getDrawableFromResource with each target view as
            // the resource source, so they follow that view's context.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, backgroundDrawable);
            // The label is looked up here from string resources rather than precomputed: week_card
            // when the type is 4, month_card otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardTypeText, productTypeInt4 ? this.cardTypeText.getResources().getString(R.string.week_card) : this.cardTypeText.getResources().getString(R.string.month_card));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coinImage, coinDrawable);
            // Example: a purchaseCoin of 120 is shown as "120" via String.valueOf, with no
            // grouping or unit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseCoinText, stringValueOfProductPurchaseCoin);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fishballImage, fishballDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendFishballText, stringValueOfProductSendFishball);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.smallCoinImage, smallCoinDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCoinText, stringValueOfProductSendCoin);
            // titleText receives the raw body string; a null product sets null text, which a
            // TextView shows as empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productBody);
        }
        return;
    }
}
