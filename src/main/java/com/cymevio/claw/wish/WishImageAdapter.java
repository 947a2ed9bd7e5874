/*
 * Grid adapter that loads each wish entry string with Glide into a data-bound item view. Any entry
 * containing "android.resource" is the add placeholder and has its delete button hidden. Clicks on
 * the delete button are routed to the adapter's child-click listener, which the activity uses to
 * remove the entry.
 */
package com.cymevio.claw.wish;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemWishImgBinding;

import java.util.List;

/**
 * 心愿单适配器
 */
public class WishImageAdapter extends BaseQuickAdapter<String, WishImageAdapter.ImageViewHolder> {

    @Override
    protected void convert(ImageViewHolder holder, String item) {
        bindItem (holder, item) ;

    }

    public WishImageAdapter(@Nullable List data) {
        super( R.layout. item_wish_img_layout, data) ;
    }

    protected void bindItem (ImageViewHolder holder, String item) {
        holder.bindImage( item,holder. getAdapterPosition()) ;

    }

    class ImageViewHolder extends BaseViewHolder{
        ItemWishImgBinding binding;
        public ImageViewHolder(View view) {
            super(view);
            try {
                // Binds the generated ItemWishImgBinding to the inflated item layout, and any
                // exception thrown here is caught.
                binding = DataBindingUtil.bind (view);
            }catch (Exception e){
            }

        }


        private void bindImage(String item,int position){

            // Resource URIs mark the add tile, which cannot be deleted.
            if(item.contains("android.resource")){
                binding.imgDelete.setVisibility(View.GONE);
            }else{
                binding.imgDelete.setVisibility(View.VISIBLE);
            }

            // Lets taps on the delete button reach the child-click listener.
            addOnClickListener(R.id.img_delete);
            Glide.with(mContext).load(item).into(binding.photo);

        }
    }

}
