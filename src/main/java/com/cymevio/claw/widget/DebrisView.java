/*
 * Shows one debris card and animates its reveal. setItem fills the name, an optional local image,
 * and a cover loaded through ImageLoader from the URL that UrlUtils resolves from the item's
 * shard. flip rotates the card edge-on, then swaps the back image and shows the new mark. It then
 * turns the card the rest of the way and plays a pulsing shine chosen by the item's level. The
 * stored item links setItem to the shine step, so setItem must run before a flip reaches the
 * shine.
 */
package com.cymevio.claw.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DebrisBinding;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.utils.UrlUtils;

public class DebrisView extends FrameLayout {

    private DebrisBinding binding;
    /**
     * Created on the first flip and reused for later flips.
     */
    private ObjectAnimator animator;
    private DebrisItem item;

    public DebrisView(Context context) {
        super(context);
        init(context, null);
    }

    public DebrisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DebrisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebrisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DebrisBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DebrisView);
        // 0 when the attribute is absent.
        int resId = a.getResourceId(R.styleable.DebrisView_debrisImage, 0);
        a.recycle();
        setPositiveBg(resId);
    }

    public void setItem(DebrisItem item) {
        // A null item is ignored, leaving the previous item and content in place.
        if (binding == null || item == null) {
            return;
        }
        this.item = item;
        int imgResource = item.getImgResource();
        // A zero resource id keeps whatever image is already shown.
        if (imgResource != 0) {
            binding.itemImage.setImageResource(imgResource);
        }
        binding.nameText.setText(item.getName());
        ImageLoader.with(getContext())
                .scaleType(ImageScaleType.FIT_CENTER)
                .load(UrlUtils.resolveImageUrl(item.getShard()))
                .placeholder(R.mipmap.ic_wawa_cover_default)
                .thumbnail(0.1f)
                .into(binding.coverImage);
    }

    public void setOnClickFlip(OnClickListener listener) {
        binding.cardView.setOnClickListener(listener);
    }

    public void flip() {
        if (binding != null) {
            // Click is disabled first so repeated taps cannot start more flips; nothing in this
            // class makes it clickable again.
            binding.cardView.setClickable(false);
            if (animator == null) {
                animator = ObjectAnimator.ofFloat(binding.cardView, "rotationY", 0, -90);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Rounds to whole degrees, so a frame at -89.6 already counts as edge-on
                        // and triggers the back face.
                        float value = Math.round((float) animation.getAnimatedValue());
                        if (value <= -90) {
                            showBackFace();
                        }
                    }
                });
            }
            // Skips starting again while the flip animator is already running.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    private void showBackFace() {
        binding.backImage.setImageResource(R.mipmap.ic_flip_cards_bac);
        binding.newMark.setVisibility(VISIBLE);
        // -270 faces the same way as 90, so turning from -270 to -360 completes a full turn. The
        // card lands face-on with no visible jump from the edge-on -90 position.
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(binding.cardView, "rotationY", -270, -360);
        backAnimator.setInterpolator(new LinearInterpolator());
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.cardView.clearAnimation();
                playShineAnimation();
            }
        });
        backAnimator.setDuration(500);
        backAnimator.start();
    }

    public void setPositiveBg(@DrawableRes int resId) {
        binding.backImage.setImageResource(resId);
    }

    private void playShineAnimation() {
        // Dereferences item, which setItem provides.
        int shineBg = shineBgForLevel(item.getLevel());
        // A zero id means this level has no shine, so the animation is skipped.
        if (shineBg == 0) {
            return;
        }
        Drawable drawable = getContext().getResources().getDrawable(shineBg);
        Drawable[] layers = new Drawable[]{drawable, drawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        binding.shineView.setBackground(layerDrawable);
        // A fresh animator, separate from the flip field, fades 0 to 1 over 800 ms. REVERSE with
        // repeat count 4 gives five passes (in, out, in, out, in), about 4 seconds, ending fully
        // opaque.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.shineView, "alpha", 0f, 1f);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(4);
        animator.start();
        // Attached after start but still receives the end event, which arrives on a later frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.shineView.clearAnimation();
            }
        });
    }

    @DrawableRes
    private int shineBgForLevel(int level) {
        // getColorIndex must return an index within SHINE_BGS, or the array lookup throws.
        return DollFragmentsBean.SHINE_BGS[DollFragmentsBean.getColorIndex(level)];
    }
}
