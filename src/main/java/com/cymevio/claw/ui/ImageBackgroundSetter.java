/*
 * Builds a layered background for a view: a dotted background at the bottom, a frame on top, and,
 * once Glide has loaded an image from a URL, that image fitted inside the frame's border and
 * centred between the two. setImageBackground first sets a two-layer drawable so the view shows
 * the background and frame at once, then swaps in a three-layer drawable when the bitmap arrives.
 * The static padding rectangle is converted from dp once, when the class loads, and is shared by
 * every call. Each call scales it by how far the background resource is stretched to reach the
 * requested size.
 */
package com.cymevio.claw.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quararen.util.DensityUtil;

/**
 * 图片背景设置器
 */
public class ImageBackgroundSetter {
    //点阵背景与图片之间边距的计算常量
    private static final Rect PADDING_RECT = new Rect();

    static {
        // The insets are measured against the background resource at its intrinsic size.
        // createScaledLayerDrawable multiplies them by the stretch factors, so they keep matching
        // the frame border when the layers are drawn larger or smaller.
        PADDING_RECT.top = DensityUtil.dp2px(11.0F);
        PADDING_RECT.left = DensityUtil.dp2px(9.0F);
        // Left and right insets are equal, so the image area is horizontally symmetric inside the
        // frame.
        PADDING_RECT.right = PADDING_RECT.left;
        PADDING_RECT.bottom = DensityUtil.dp2px(18.0F);
    }

    /**
     * 设置图片四周带边框背景
     *
     * @param frameResource 边框资源
     * @param bgResourse    背景资源
     */
    public void setImageBackground(final int width, final int height, final int frameResource, final int bgResourse,
                                   String url, final View homeRoot) {

        // This placeholder is set straight away so the view is not blank while the image
        // downloads; the Glide callback below replaces it.
        homeRoot.setBackground(
                createLayerDrawable(homeRoot.getContext(), width, height, frameResource, bgResourse));

        // dontAnimate stops Glide from running a transition. The result goes to a SimpleTarget
        // rather than to the view, so the drawable is only used as the source bitmap for a new
        // background.
        Glide
                .with(homeRoot.getContext())
                .load(url)
                .apply(new RequestOptions().dontAnimate())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,
                                  Transition<? super Drawable> glideAnimation) {
                        // The width, height and resource ids captured from the call are reused, so
                        // the final background uses the same bounds as the placeholder.
                        homeRoot.setBackground(
                                createScaledLayerDrawable(homeRoot.getContext(),
                                        width, height, frameResource, bgResourse, ((BitmapDrawable) resource)
                                                .getBitmap()));
                    }
                });
    }


    /**
     * The layers are drawn in array order: the background first, then the frame over it, both
     * given bounds of width × height.
     */
    private static Drawable createLayerDrawable(Context context, int width, int height, int frameResource, int bgResourse) {
        Drawable drawables[] = new Drawable[2];
        drawables[0] = context.getResources().getDrawable(bgResourse);
        drawables[0].setBounds(0, 0, width, height);
        drawables[1] = context.getResources().getDrawable(frameResource);
        drawables[1].setBounds(0, 0, width, height);
        return new LayerDrawable(drawables);
    }


    /**
     * The image's aspect ratio is kept while fitting it inside the frame. Example: background
     * intrinsic 300×400 drawn at 600×800 gives stretch 2×2. With left+right insets of 54 px and
     * top+bottom of 87 px, the box is 600−108=492 by 800−174=626. For a 1000×1000 image, 1000·492
     * is not greater than 1000·626, so the width limit applies and the height becomes
     * 492/1000·1000=492. The image is then scaled to 492×492.
     */
    private static Drawable createScaledLayerDrawable(Context context,
                                                      int width,
                                                      int height,
                                                      int frameResource,
                                                      int bgResourse,
                                                      Bitmap image) {
        Drawable drawables[] = new Drawable[3];
        drawables[0] = context.getResources().getDrawable(bgResourse);
        drawables[0].setBounds(0, 0, width, height); //点阵背景直接全屏显示在底部

        //第一次资源之间的缩放系数
        final float stretchX = (float) width / (float) drawables[0].getIntrinsicWidth();
        // Each stretch factor is how much the background resource is enlarged or shrunk to fill
        // width × height on that axis. Applying them separately lets the horizontal and vertical
        // insets scale independently.
        final float stretchY = (float) height / (float) drawables[0].getIntrinsicHeight();
        //缩放到合适的位置（即四周框框内部）
        int imageWidth = (int) (width - stretchX * (PADDING_RECT.left + PADDING_RECT.right));
        // This is the box inside the frame: the target size minus the scaled insets, truncated to
        // int. The branch below shrinks one side of the box so the image's ratio is kept.
        int imageHeight = (int) (height - stretchY * (PADDING_RECT.top + PADDING_RECT.bottom));
        //图片的缩放
        //长宽比较， 缩放到合适的宽高
        //(srcHeight/srcWidth) > (desHeight/desWidth) ==> srcHeight * desWidth > srcWidth * desHeight
        if (image.getHeight() * imageWidth > image.getWidth() * imageHeight) {
            //缩放到限制的高
            imageWidth = (int) ((float) imageHeight / (float) image.getHeight() * (float) image.getWidth());
        } else {
            //缩放到限制的宽
            imageHeight = (int) ((float) imageWidth / (float) image.getWidth() * (float) image.getHeight());
        }

        // filter=true smooths the resize. Because the bitmap now has exactly the fitted size,
        // CENTER gravity draws it at that size in the middle of the layer instead of stretching it
        // to the layer bounds.
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, imageWidth, imageHeight, true);
        drawables[1] = new BitmapDrawable(context.getResources(), scaledImage);
        ((BitmapDrawable) drawables[1]).setGravity(Gravity.CENTER);
        // The frame is the last layer, so it is drawn over the edges of the image and the
        // background.
        drawables[2] = context.getResources().getDrawable(frameResource);
        drawables[2].setBounds(0, 0, width, height);
        return new LayerDrawable(drawables);
    }
}
