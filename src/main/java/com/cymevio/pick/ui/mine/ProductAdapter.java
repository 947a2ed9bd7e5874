/*
 * Binds product cards for a two-column grid. Each card shows a name and a rounded cover, plus
 * either live status and price or share/delete and like icons, depending on the product's state.
 * Each view holder first fills content for the matching state. It then sets visibility and enabled
 * flags for every item, so a recycled view never keeps another product's state. Taps on the
 * share/delete and like icons are registered as child clicks, which the tab fragments handle.
 */
package com.cymevio.pick.ui.mine;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.TasteRecyclerItemProductBinding;
import com.cymevio.claw.utils.RoomStatusUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.pick.models.ProductBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductAdapter extends BaseQuickAdapter<ProductBean, ProductAdapter.ProductViewHolder> {
    public ProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.taste_recycler_item_product, data);
    }

    @Override
    protected void convert(ProductViewHolder helper, ProductBean item) {
        bindItem(helper, item);
    }

    /**
     * Kept as a separate hook so a subclass can change how an item is bound without overriding
     * convert.
     */
    protected void bindItem(final ProductViewHolder holder, ProductBean item) {
        holder.bind(item);
    }

    public class ProductViewHolder extends BaseViewHolder {
        /**
         * Stays null if binding the view throws.
         */
        private TasteRecyclerItemProductBinding binding;
        /**
         * Center-crops the cover, then rounds only the top corners with a 3dp radius and no
         * margin. One instance per holder is reused on every bind.
         */
        private MultiTransformation coverTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(3.0F), 0, RoundedCornersTransformation.CornerType.TOP));

        public ProductViewHolder(View view) {
            super(view);
            try {
                binding = TasteRecyclerItemProductBinding.bind(view);
            } catch (Exception ignored) {

            }
        }

        /**
         * The annotation covers the unused return value of the options call below.
         */
        @SuppressLint("CheckResult")
        void bind(ProductBean product) {
            // Registering these ids lets the adapter's child-click listener receive taps on the
            // two icons.
            addOnClickListener(R.id.iv_share_delete);
            addOnClickListener(R.id.iv_like);
            binding.nameTv.setText(product.getName());
            RequestOptions options = RequestOptions.bitmapTransform(coverTransformation);
            options.error(R.mipmap.ic_wawa_cover_default).placeholder(R.mipmap.ic_wawa_cover_default);

            // A thumbnail at 10% size loads first, and the default cover shows while loading and
            // on error.
            Glide.with(mContext)
                    .load(UrlUtils.resolveImageUrl(product.getIcon()))
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(binding.coverIv);
            // Only one branch runs: online items show live state, short-list and stocking items
            // show share and like, and deleted items show the delete icon.
            if (product.isOnline()) {
                bindStateInfo(product);
            } else if (product.isShortList() || product.isStocking()) {
                bindActions(product);
            } else if (product.isDelete()) {
                bindDeleteIcon(product);
            }
            bindVisibility(product);

            binding.favoriteView.setData(product);
            // For non-live items the info line shows the namer, e.g. namer "x" gives "by x". An
            // empty namer hides the line.
            if (product.isShortList() || product.isDelete() || product.isStocking()) {
                binding.infoTv.setTextColor(mContext.getResources().getColor(R.color.color_5e5e5e));
                binding.infoTv.setText(String.format("by %s", product.getNamer()));
                binding.infoTv.setVisibility(TextUtils.isEmpty(product.getNamer()) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Online items show the title in place of the name, and the info line's colour and text
         * come from the product state. The price is the coin count followed by the per-time unit,
         * so 10 coins gives "10" plus that string.
         */
        private void bindStateInfo(ProductBean product) {
            binding.nameTv.setText(product.getTitle());
            binding.infoTv.setTextColor(mContext.getResources().getColor(RoomStatusUtils.getStatusColor(product.getState())));
            binding.infoTv.setText(RoomStatusUtils.getStatusRes(product.getState()));
            binding.infoTv.setVisibility(View.VISIBLE);
            binding.statusImg.setImageResource(product.getStateResId());
            binding.priceTv.setText(String.format("%d%s", product.getCoin(), mContext.getString(R.string.coin_per_time)));
        }

        private void bindActions(ProductBean product) {

            binding.ivShareDelete.setImageResource(R.drawable.ic_share_gray);
            binding.ivLike.setSelected(product.isThumbUp());
        }

        private void bindDeleteIcon(ProductBean product) {
            //已删除的展示删除icon
            binding.ivShareDelete.setImageResource(R.drawable.ic_product_delete);
        }

        /**
         * setGone shows a view when its second argument is true and hides it otherwise. Because &&
         * binds tighter than ||, the like icon shows for new short-list items or any stocking
         * item. For example, an old short-list item hides both icons, and a deleted item shows
         * only the delete icon.
         */
        private void bindVisibility(ProductBean product) {
            setGone(R.id.notice_point_tv, product.isPushed() && product.isOnline());
            setGone(R.id.price_tv, product.isOnline());
            setGone(R.id.status_img, product.isOnline());
            setGone(R.id.iv_like, product.isShortList() && product.isNew() || product.isStocking());
            setGone(R.id.iv_share_delete, (product.isShortList() && product.isNew() || product.isStocking() || product.isDelete()));
            setGone(R.id.named_iv, (product.isShortList() || product.isStocking() || product.isOnline()) && product.isNamer());
            if (product.isShortList()) {//只有短名单才需要这项
                binding.ivLike.setEnabled(product.isNew());
                binding.ivShareDelete.setEnabled(product.isNew());
            } else {
                binding.ivLike.setEnabled(true);
                binding.ivShareDelete.setEnabled(true);
            }
        }
    }
}
