/*
 * Binds a normal product row: it loads the optional corner icon, and for novice items it shows a
 * live countdown. One CountDownTimer per holder is created on the first novice bind and reattached
 * to the current text view on each later bind. When the timer finishes, it asks the refresh
 * listener to reload products. cancelCountdown stops the timer and drops it, so the next novice
 * bind starts a new one.
 */
package com.cymevio.claw.ui.recharge.holder;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.util.TimeUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemRechargeProductBinding;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.RechargeAdapter;
import com.cymevio.claw.utils.UrlUtils;

import java.lang.ref.WeakReference;

public class NoviceHolder extends BindingHolder<ItemRechargeProductBinding> {
    private Countdown countdown;
    private RechargeAdapter.RefreshListener refreshListener;

    public NoviceHolder(View view) {
        super(view);
    }

    public void setRefreshListener(RechargeAdapter.RefreshListener listener) {
        // Only the first listener is kept; later calls are ignored.
        if (refreshListener == null) {
            refreshListener = listener;
        }
    }

    @Override
    public void bind(RechargeProductItem item) {
        // When the corner icon is null or empty, no image load is started.
        if (!TextUtils.isEmpty(item.getCornerIcon())) {
            ImageLoader
                    .with(itemView.getContext())
                    .override(-1, -1)
                    .scaleType(ImageScaleType.CENTER_INSIDE)
                    .load(UrlUtils.resolveImageUrl(item.getCornerIcon()))
                    .into(binding.cornerIcon);
        }

        if (item.isNovice()) {
            binding.powerTimeText.setVisibility(View.VISIBLE);
            // The text is set from item.getTime(), in seconds, so the row shows a value before the
            // first tick.
            binding.powerTimeText.setText(String.format(itemView.getContext().getString(R.string.countdown_x), TimeUtil.formatDuration(item.getTime())));
            // Once a timer is running, later binds keep it and its remaining time, even for a
            // different novice item.
            if (countdown == null) {
                // The time is converted from seconds to milliseconds, with one tick per second.
                // For example, 90 becomes 90000 ms.
                countdown = new Countdown(item.getTime() * 1000L, 1000L);
                countdown.start();
            }
            // The view is held weakly, so the timer does not keep a detached row alive.
            countdown.bindTextView(binding.powerTimeText);
        } else {
            binding.powerTimeText.setVisibility(View.GONE);
        }
        super.bind(item);
    }

    public void cancelCountdown() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    /**
     * The timer is an inner class, so onFinish reads the holder's current refreshListener.
     */
    class Countdown extends CountDownTimer {
        private WeakReference<TextView> textView;
        private TickListener listener;
        private long remaining;
        private boolean finished = false;

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void bindTextView(TextView textView) {
            this.textView = new WeakReference<>(textView);
        }

        public void setListener(TickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (listener != null) {
                listener.onTick(millisUntilFinished);
            }
            if (textView != null && textView.get() != null) {
                // Milliseconds are converted to whole seconds for display. For example, 65500 ms
                // shows as 65 seconds.
                textView.get().setText(String.format(textView.get().getContext().getString(R.string.countdown_x), TimeUtil.formatDuration(millisUntilFinished / 1000L)));
            }
            remaining = millisUntilFinished;
            finished = false;
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish();
            }
            if (textView != null && textView.get() != null) {
                textView.get().setText(String.format(textView.get().getContext().getString(R.string.countdown_x), "00:00:00"));
            }
            // If setRefreshListener was never called, the countdown ends without triggering a
            // reload.
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }

        public long getRemaining() {
            return remaining;
        }
    }

    interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
