/*
 * Binds one RechargeProductItem onto the recharge product row and switches the row between a coin
 * purchase look and an alternate look chosen by isIcPayment. setProduct and invalidateAll set bits
 * in dirtyFlags and request a rebind. The framework later calls executeBindings, which takes and
 * clears those bits under the object lock and derives every text, drawable, color and visibility
 * from the item. It writes them to the views only when bit 0x1 or 0x2 was set. A null item is
 * bound as zero coins, zero price, no corner icon and isIcPayment false.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

public class ItemRechargeProductBindingImpl extends ItemRechargeProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Views that have an id but no binding expression are found through this map.
        // novice_power_time goes into slot 10 of the 11 slots that mapBindings fills, and the
        // constructor passes that slot on as powerTimeText.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.novice_power_time, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootContainer;
    @NonNull
    private final android.widget.FrameLayout powerFrame;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ItemRechargeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 11 element array. Slot 0 is the outer
        // ConstraintLayout and slots 1 to 10 are the inner views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ItemRechargeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Each mapped view's tag is reset to null once the view has been captured in a field.
        this.rootLayout.setTag(null);
        this.coinIcon.setTag(null);
        this.cornerIcon.setTag(null);
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.powerFrame = (android.widget.FrameLayout) bindings[7];
        this.powerFrame.setTag(null);
        this.paymentLabel.setTag(null);
        this.coinCountText.setTag(null);
        this.giveText.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings treats 0x1
                // and 0x2 alike through the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field only ever holds -1L, 0x2, 0x1, 0x3 or 0. The branch bits set in
            // executeBindings go to its local copy and never reach this check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for product. Any other id returns false to tell the caller it was
        // not handled here.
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
            // The OR keeps a pending 0x2 from invalidateAll. It is locked because executeBindings
            // reads and clears the field under the same lock.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable product property before the rebind is queued.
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
            // Snapshot and clear happen in one locked step, so a setProduct that arrives during
            // the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RechargeProductItem product = this.product;
        String productDesc;
        boolean productIcPayment;
        String giveString;
        int descVisibility;
        Drawable topBackground;
        Drawable bottomBackground;
        int priceTextColor;
        String coinCountString;
        int cornerIconVisibility;
        int giveVisibility;
        int coinVisibility;
        Drawable coinDrawable;

        // Bits 0x1 and 0x2 both mean the product must be read again. Every derived value below is
        // computed only in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            int productPrice;
            int productSendCoin;
            String productCornerIcon;
            int purchaseCoin;
            if (product != null) {
                productSendCoin = product.getSendCoin();
                productCornerIcon = product.getCornerIcon();
                productDesc = product.getDesc();
                productIcPayment = product.isIcPayment();
                productPrice = product.getPrice();
                purchaseCoin = product.getPurchaseCoin();
            } else {
                purchaseCoin = 0;
                productPrice = 0;
                productIcPayment = false;
                productDesc = null;
                productCornerIcon = null;
                productSendCoin = 0;
            }
                // Bits 0x4 through 0x80000 record which side of each condition was taken. Of
                // these, only 0x40 (not icPayment) and 0x80 (icPayment) are read again, to choose
                // the price text.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productIcPayment) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
            boolean hasSendCoin = productSendCoin > 0;
            // The give text is formatted even when sendCoin is 0, although giveVisibility then
            // hides it.
            giveString = String.format(giveText.getResources().getString(R.string.recharge_give), Integer.valueOf(productSendCoin));
            boolean cornerIconEmpty = TextUtils.isEmpty(productCornerIcon);
            // a product with icPayment shows its description in place of the coin details
            coinVisibility = productIcPayment ? View.GONE : View.VISIBLE;
            descVisibility = productIcPayment ? View.VISIBLE : View.GONE;
            topBackground = productIcPayment ? getDrawableFromResource(rootLayout, R.drawable.item_payment_instead_top_bg)
                    : getDrawableFromResource(rootLayout, R.drawable.item_payment_product_top_bg);
            bottomBackground = productIcPayment ? getDrawableFromResource(powerFrame, R.drawable.item_payment_instead_bottom_bg)
                    : getDrawableFromResource(powerFrame, R.drawable.item_payment_product_bottom_bg);
            // -1 is the packed ARGB value of opaque white. Otherwise the six digits are parsed as
            // an RGB hex string with full alpha.
            priceTextColor = productIcPayment ? -1 : Color.parseColor("#" + String.valueOf(502711));
            // The test is strictly greater than: a price of 3000 picks ic_coin_less and 3001 picks
            // ic_coin_more.
            boolean highPrice = productPrice > 3000;
            coinCountString = String.format(coinCountText.getResources().getString(R.string.recharge_coin), Integer.valueOf(purchaseCoin));
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasSendCoin) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cornerIconEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(highPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            giveVisibility = hasSendCoin ? View.VISIBLE : View.GONE;
            // A null or empty corner icon string hides cornerIcon. The string itself is not bound
            // to any view here.
            cornerIconVisibility = cornerIconEmpty ? View.GONE : View.VISIBLE;
            coinDrawable = highPrice ? getDrawableFromResource(coinIcon, R.drawable.ic_coin_more)
                    : getDrawableFromResource(coinIcon, R.drawable.ic_coin_less);
        } else {
            // Placeholders only. Without 0x3 the view-writing block at the end is skipped, so
            // these values never reach the views.
            coinVisibility = 0;
            giveVisibility = 0;
            productDesc = null;
            coinDrawable = null;
            giveString = null;
            descVisibility = 0;
            topBackground = null;
            productIcPayment = false;
            bottomBackground = null;
            priceTextColor = 0;
            coinCountString = null;
            cornerIconVisibility = 0;
        }
        String formattedPrice;
        // 0x40 is set only for items that are not icPayment, so the price is formatted only when
        // it will be shown. A null item also takes this path and passes a null price string to
        // String.format.
        if ((dirtyFlags & 0x40L) != 0) {
            String productPriceString = product != null ? product.getPriceString() : null;
            formattedPrice = String.format(priceText.getResources().getString(R.string.recharge_price), productPriceString);
        } else {
            formattedPrice = null;
        }
        // icPayment products show their button text, the rest their price
        String priceTextValue = (dirtyFlags & 0x80L) != 0 && product != null ? product.getButton() : null;
        // When icPayment is true, the button text read above stays. When it is false, the text is
        // replaced with formattedPrice, the recharge_price string filled with getPriceString.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!productIcPayment) {
                priceTextValue = formattedPrice;
            }
        } else {
            priceTextValue = null;
        }
        // The coin icon, payment label and coin count all use coinVisibility, so they hide
        // together whenever descText is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, topBackground);
            ImageViewBindingAdapter.setImageDrawable(this.coinIcon, coinDrawable);
            this.coinIcon.setVisibility(coinVisibility);
            this.cornerIcon.setVisibility(cornerIconVisibility);
            ViewBindingAdapter.setBackground(this.powerFrame, bottomBackground);
            this.paymentLabel.setVisibility(coinVisibility);
            TextViewBindingAdapter.setText(this.coinCountText, coinCountString);
            this.coinCountText.setVisibility(coinVisibility);
            TextViewBindingAdapter.setText(this.giveText, giveString);
            this.giveText.setVisibility(giveVisibility);
            TextViewBindingAdapter.setText(this.descText, productDesc);
            this.descText.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            this.priceText.setTextColor(priceTextColor);
        }
    }
}
