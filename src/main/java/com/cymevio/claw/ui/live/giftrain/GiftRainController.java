/*
 * Runs the treasure-box rain as overlays on an activity's decor view. start() shows a rocket GIF
 * and plays the launch sound, and 7.7 seconds later it removes the rocket and adds a full-window
 * TextureView driven by a RedPacketRenderer thread. A tap asks the renderer which box was hit and
 * requests that box's prize from BoxApi. On success the renderer shows the prize, and on error it
 * shows the message and plays the open animation. The started flag blocks a second rain until the
 * renderer reports stop, which tears the overlay down and calls onRainEnd.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.api.BoxApi;
import com.cymevio.claw.models.active.BoxPrizeBean;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.SoundManager;

import java.util.List;

import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.InputSource;

/**
 * 宝箱掉落
 */
public class GiftRainController {
	private static final boolean DEBUG = false;
	private Activity activity;
	private RedPacketRenderer renderer;
	private boolean started;
	private int boxId;
	private TextureView textureView;

	public GiftRainController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 显示宝箱雨
	 *
	 * @param boxes    宝箱列表
	 * @param width    火箭视图宽度
	 * @param height   火箭视图高度
	 * @param callback 回调
	 */
	public boolean start(int boxId, @NonNull List<Msg.BoxInfo> boxes, int width, int height,
		GiftRainListener callback) {
		// Refused while a rain is running or with no boxes; returns false without notifying the
		// listener.
		if (started || boxes.isEmpty()) return false;
		started = true;
		this.boxId = boxId;
		// The listener must be set before the delayed runnables and renderer callbacks, which all
		// read this field.
		this.callback = callback;
		InputSource.ResourcesSource inputSource;
		inputSource = new InputSource.ResourcesSource(activity.getResources(),
			R.mipmap.img_red_packet_rocket);

		final GifTextureView view = new GifTextureView(activity);
		view.setOpaque(false);
		view.setFreezesAnimation(true);
		view.setInputSource(inputSource);

		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

		// The rocket GIF is added at width by height pixels on top of the window.
		decorView.addView(view, width, height);
		// 火箭发射隐藏提前
		decorView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The activity may finish during the 7.7 second delay; this stops work on a dead
				// window.
				if (activity == null || activity.isFinishing()) return;

				// 隐藏火箭
				decorView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (activity == null || activity.isFinishing()) return;
						decorView.removeView(view);
					}
				}, 60);
				// 开始宝箱雨
				GiftRainController.this.callback.onRainBegin();
				showTextureView(boxes);
			}
		}, 7700);

		SoundManager.getInstance().play(SoundManager.SoundEffect.RedPacketLaunchRocket);
		this.callback.onStart();
		return true;
	}

	private void showPrize(int spriteIndex, BoxPrizeBean boxPrize) {
		// A prize response can arrive after the rain ended and the renderer was dropped; these
		// checks discard it then.
		if (textureView == null || renderer == null) return;
		if (activity == null || activity.isFinishing()) return;

		renderer.showPrize(spriteIndex, boxPrize);
		callback.onPrize(boxPrize);
	}

	private void openBox(int spriteIndex) {
		if (renderer != null) renderer.openBox(spriteIndex);
	}

	// 宝箱动画蒙层
	private void showTextureView(@NonNull List<Msg.BoxInfo> boxes) {

		textureView = new TextureView(activity);
		// 点击宝箱领取奖品
		textureView.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Raw screen coordinates go to the renderer's hit test, which also moves the hit
				// packet to clicked, so a second tap on it returns -1.
				final int hitIndex = renderer.findTouchedIndex((int) (event.getRawX()), (int) (event.getRawY()));
				if (hitIndex >= 0) {
					// The renderer returns the packet's index, which is the box's position in
					// boxes.
					final Msg.BoxInfo boxInfo = boxes.get(hitIndex);
					BoxApi.drawBoxPrize(boxInfo.getAwardId(), boxId, boxInfo.getVoucher() + "", new HttpCallback<BoxPrizeBean>() {
						@Override
						public void onSuccess(BoxPrizeBean boxPrize) {
							showPrize(hitIndex, boxPrize);
						}

						@Override
						public void onError(Throwable t) {
							super.onError(t);
							if (activity == null || activity.isFinishing()) return;
							if (t != null && t.getMessage() != null)
								ToastUtil.show(activity, t.getMessage());
							// On error the box still opens, just without a prize.
							openBox(hitIndex);
						}
					});
					SoundManager.getInstance().play(SoundManager.SoundEffect.RedPacketClick);
				}
			}
			// Returning true consumes every touch, so views under the overlay do not receive them.
			return true;
		});

		textureView.setOpaque(false);

		final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		decorView.addView(textureView);

		// The listener is set before start() because run() calls onRenderStart first.
		renderer = new RedPacketRenderer(activity.getResources(), boxes);
		renderer.setListener(new RedPacketRenderer.RenderListener() {
			@Override
			public void onRenderStart() {
				if (textureView == null || activity == null || activity.isFinishing()) return;
				// Renderer callbacks arrive on the render thread or on the caller of quit(), so
				// view changes are posted to the UI thread.
				activity.runOnUiThread(() -> textureView.setVisibility(View.VISIBLE));
			}

			@Override
			public void onRenderStop() {
				if (activity == null || activity.isFinishing()) return;
				activity.runOnUiThread(() -> {
					callback.onRainEnd();
					if (textureView != null) {
						textureView.setVisibility(View.GONE);
						textureView.setSurfaceTextureListener(null);
						decorView.removeView(textureView);
						textureView = null;
						// Dropping the renderer and resetting started lets start() run a new rain.
						renderer = null;
						started = false;
					}
				});
			}
		});

		// The renderer gets the surface callbacks; its thread waits in run() until
		// onSurfaceTextureAvailable supplies the texture.
		textureView.setSurfaceTextureListener(renderer);
		// 上面准备好surface, 开始渲染
		renderer.start();
	}

	public void stop() {
		// quit() ends the render loop and calls onRenderStop, which removes the overlay.
		if (renderer != null) renderer.quit();
	}

	/**
	 * Callbacks in order: onStart right after launch, onRainBegin after the rocket, onPrize for
	 * each prize received, onRainEnd when rendering stops.
	 */
	public interface GiftRainListener {
		void onStart();

		void onPrize(BoxPrizeBean prizeBean);

		void onRainBegin();

		void onRainEnd();
	}

	private GiftRainListener callback;
}
