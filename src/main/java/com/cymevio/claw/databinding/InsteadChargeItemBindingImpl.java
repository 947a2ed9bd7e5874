/*
 * Fills one recharge product row from a `RechargeProductItem`. The layout is one of two kinds
 * depending on whether the item is random. `setItem` stores the item, sets dirty flag `0x1` and
 * requests a rebind. `invalidateAll` does the same with flag `0x2`. `executeBindings` takes a
 * snapshot of the flags and clears them, then reads only the item fields needed for the chosen
 * branch. It writes the coin icon and three texts in one pass. `mDirtyFlags` is the state shared
 * by all these methods and is always accessed under `synchronized(this)`.
 */
package com.cymevio.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

public class InsteadChargeItemBindingImpl extends InsteadChargeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. `mapBindings` stores them at the
     * given slots: `clCoin` at 5 and `ivSelected` at 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_coin, 5);
        sViewsWithIds.put(R.id.iv_selected, 6);
    }

    public InsteadChargeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree under `root` and fills an array of 7 slots. Slot 0 is
        // the root, slots 1–4 are views found by their binding tags, and slots 5–6 are views found
        // by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the slot order: 5 `clCoin`, 1 `ivCoin`, 6 `ivSelected`, 0 `rootLayout`,
     * 2 `tvCoinCount`, 4 `tvPrice`, 3 `tvTitle`. A mismatch would throw `ClassCastException`.
     */
    private InsteadChargeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that `mapBindings` used to find the bound views once lookup is done. The
        // two id-only views had no such tag.
        this.ivCoin.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCoinCount.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so that a later `bind` or
        // `DataBindingUtil.getBinding` on that view finds it.
        setRootTag(root);
        // Forces the first binding pass, so the views are filled even before `setItem` is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with `0x2`, the full-invalidation bit. `executeBindings`
                // tests the mask `0x3`, so this bit and the item bit `0x1` each lead to a complete
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules `executeBindings` rather than running it now. Several changes made before the
        // pass are merged into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The check runs under the same lock that
            // `setItem` and `executeBindings` use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // `12` is the id this binding accepts for the item. Any other id leaves the state
        // unchanged and returns `false`.
        if (12 == variableId) {
            setItem((RechargeProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RechargeProductItem Item) {
        // The field is written before the flag, so a pass triggered by this flag reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id `12`, the same id `setVariable` accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. Anything set during this pass starts a fresh
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeProductItem item = mItem;
        java.lang.String itemPriceString = null;
        boolean itemIsRandom = false;
        java.lang.String tvPriceText = null;
        java.lang.String itemDesc = null;
        java.lang.String itemBody = null;
        android.graphics.drawable.Drawable ivCoinDrawable = null;
        java.lang.String itemTitle = null;
        boolean itemPriceInt3000 = false;
        int itemPrice = 0;
        int itemPurchaseCoin = 0;
        java.lang.String tvCoinCountText = null;
        java.lang.String itemIsRandomItemDescTvCoinCountText = null;
        java.lang.String itemIsRandomUnknownPriceTvPriceText = null;
        java.lang.String itemIsRandomItemTitleItemBody = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A `null` item leaves `isRandom` false and `price` 0. That follows the non-random
            // path and gives the small coin icon.
            if (item != null) {
                // read item.isRandom()
                itemIsRandom = item.isRandom();
                // read item.price
                itemPrice = item.getPrice();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Marks which values this pass needs. Random items need `desc`, `title` and the
                // unknown price text. Other items need the coin count, the formatted price and
                // `body`.
                if(itemIsRandom) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read item.price > 3000
            itemPriceInt3000 = (itemPrice) > (3000);
            // Bits `0x100` and `0x200` record the result of the price test. Only the local boolean
            // decides the icon further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemPriceInt3000) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Runs only for non-random items. With a `null` item, `itemPriceString` stays `null`
        // before formatting.
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                // read item.priceString
                itemPriceString = item.getPriceString();
            }
            // Inserts the item's price string into the `recharge_price` format resource.
            tvPriceText = java.lang.String.format(tvPrice.getResources().getString(R.string.recharge_price), itemPriceString);
        }
        // Each field read also checks for `null`, so a `null` item leaves `itemDesc`, `itemBody`
        // and `itemTitle` as `null`.
        if ((dirtyFlags & 0x20L) != 0 && item != null) {
            // read item.desc
            itemDesc = item.getDesc();
        }
        if ((dirtyFlags & 0x400L) != 0 && item != null) {
            // read item.body
            itemBody = item.getBody();
        }
        if ((dirtyFlags & 0x800L) != 0 && item != null) {
            // read item.title
            itemTitle = item.getTitle();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (item != null) {
                // read item.purchaseCoin
                itemPurchaseCoin = item.getPurchaseCoin();
            }
            // Formats the integer `purchaseCoin` into the `instead_charge_coin` resource. With a
            // `null` item the value formatted is 0.
            tvCoinCountText = java.lang.String.format(tvCoinCount.getResources().getString(R.string.instead_charge_coin), itemPurchaseCoin);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the larger coin icon is shown for prices above 3000 and for random items
            boolean itemPriceInt3000ItemIsRandom = itemPriceInt3000 ? true : itemIsRandom;
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemPriceInt3000ItemIsRandom) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example, price 5000 gives `ic_coin_more`, and price 3000 gives `ic_coin_less`
            // because the test is strictly greater than. A random item priced 100 still gives
            // `ic_coin_more`.
            ivCoinDrawable = itemPriceInt3000ItemIsRandom ? getDrawableFromResource(ivCoin, R.drawable.ic_coin_more)
                    : getDrawableFromResource(ivCoin, R.drawable.ic_coin_less);
        }
        // For a random item the coin line shows `desc`, the price shows the unknown price string
        // and the title shows `title`. For other items they show the formatted coin count, the
        // formatted price and `body`.
        if ((dirtyFlags & 0x3L) != 0) {
            itemIsRandomItemDescTvCoinCountText = itemIsRandom ? itemDesc : tvCoinCountText;
            itemIsRandomUnknownPriceTvPriceText = itemIsRandom ? tvPrice.getResources().getString(R.string.recharge_price_unknown) : tvPriceText;
            itemIsRandomItemTitleItemBody = itemIsRandom ? itemTitle : itemBody;
        }
        // All four views are written together whenever the item changed or the binding was
        // invalidated. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCoin, ivCoinDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinCount, itemIsRandomItemDescTvCoinCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemIsRandomUnknownPriceTvPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemIsRandomItemTitleItemBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.price > 3000 || item.isRandom() is false
        flag 3 (0x8L): item.price > 3000 || item.isRandom() is true
        flag 4 (0x10L): item.isRandom() is false, coin count text
        flag 5 (0x20L): item.isRandom() is true, item.desc
        flag 6 (0x40L): item.isRandom() is false, price text
        flag 7 (0x80L): item.isRandom() is true, unknown price text
        flag 8 (0x100L): item.price > 3000 is false
        flag 9 (0x200L): item.price > 3000 is true
        flag 10 (0x400L): item.isRandom() is false, item.body
        flag 11 (0x800L): item.isRandom() is true, item.title
    flag mapping end*/
}
