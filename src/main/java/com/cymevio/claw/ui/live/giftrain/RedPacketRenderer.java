/*
 * Draws falling packets, coins and a prize on its own thread onto a TextureView surface. The UI
 * thread hands the SurfaceTexture over under lock through the listener callbacks, and run() waits
 * for it. renderFrames() then builds a packet and a coin per box and animates them about every 25
 * ms, scaling fall distance by elapsed time. UI-thread calls to findTouchedIndex, openBox and
 * showPrize change sprite states, which the loop plays as click, open and prize animations. When
 * nothing is drawn the loop calls quit(), which sets stopped and reports onRenderStop.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.active.BoxPrizeBean;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Renderer thread that draws the falling red packets onto a TextureView's surface.
 */
public class RedPacketRenderer extends Thread
		implements TextureView.SurfaceTextureListener {
	private static final String LOG_TAG = "xyz RedPacketRender";
	private static final int FRAME_INTERVAL_MS = 25;

	private final Object lock = new Object();        // guards surfaceTexture
	/**
	 * Volatile because quit() and findTouchedIndex run on other threads than the render loop.
	 */
	private volatile boolean stopped;
	/**
	 * Written on the UI thread by the surface callbacks and read by the render loop outside the
	 * lock.
	 */
	private int surfaceWidth;
	private int surfaceHeight;
	private SurfaceTexture surfaceTexture;
	private RenderListener listener;

	/**
	 * Fall distance in pixels per 25 ms, recomputed from the packet bitmap height in renderFrames;
	 * static, so it is shared by all renderers.
	 */
	private static int scale = 20;
	private BoxPrizeBean prize;
	private boolean hasVisibleSprite;
	/**
	 * The sprite in prize state, drawn after all others so it is on top; null when there is none.
	 */
	private RainSprite prizeSprite;
	/**
	 * Copy-on-write so the UI thread can iterate for hit tests while the render thread clears and
	 * refills the list.
	 */
	private List<RainSprite> sprites = new CopyOnWriteArrayList<>();
	private Random random = new Random();
	private Resources resources;
	private Map<Integer, Bitmap> bitmapCache = new ConcurrentHashMap<>();

	private static final int EXIT_DELAY_MS = 5 * 1000;

	private Paint bitmapPaint;
	private Paint textPaint;

	/**
	 * Its size is the reference for all layout math and for hit tests.
	 */
	private Bitmap redPacketBitmap;
	/**
	 * The first three packets sit exactly in their columns; later ones get a random offset.
	 */
	private static final int GROUP_SIZE = 3;
	private List<Msg.BoxInfo> boxes;

	/**
	 * 刷新流程
	 *
	 * @param resources
	 * @param boxes     {@link #setListener(RenderListener)}
	 *                  {@link #onSurfaceTextureAvailable(SurfaceTexture, int, int)}
	 *                  {@link #renderFrames()}
	 *                  {@link #quit()}
	 */
	public RedPacketRenderer(@NonNull Resources resources, @NonNull List<Msg.BoxInfo> boxes) {
		super("TextureViewCanvas Renderer");

		this.resources = resources;
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		redPacketBitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.img_red_packet);
		this.boxes = boxes;
	}

	public void setListener(RenderListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener != null) listener.onRenderStart();
		stopped = false;

		while (!stopped) {
			SurfaceTexture surfaceTexture = null;

			// Latch the SurfaceTexture when it becomes available.  We have to wait for
			// the TextureView to create it.
			synchronized (lock) {
				// The loop guards against spurious wakeups and ends when a surface arrives or
				// quit() notifies.
				while (!stopped && (surfaceTexture = this.surfaceTexture) == null) {
					try {
						lock.wait();
					} catch (InterruptedException ie) {
						throw new RuntimeException(ie); // not expected
					}
				}
				if (stopped) {
					break;
				}
			}

			Log.d(LOG_TAG, "Got surfaceTexture=" + surfaceTexture);
			// If a pass ends without stopping, for example on a lockCanvas failure, and the
			// texture is still set, the sprites are rebuilt from the start.
			renderFrames();
		}

		Log.d(LOG_TAG, "Renderer thread exiting");
	}

	/**
	 * Draws frames until the renderer is stopped or drawing on the surface fails.
	 */
	private void renderFrames() {
		int diffy = 0;
		Surface surface;
		synchronized (lock) {
			SurfaceTexture st = surfaceTexture;
			if (st == null) {
				Log.d(LOG_TAG, "ST null on entry");
				return;
			}
			// The Surface is built under the lock so the texture cannot be nulled mid-read; it is
			// released when the pass ends.
			surface = new Surface(st);
		}

		sprites.clear();
		// Example: a 325-pixel-high packet gives 25 pixels per 25 ms, and a 250-pixel one gives
		// 19.
		scale = (int) (25 * redPacketBitmap.getHeight() / 325.F);

		// Prize area relative to the packet: a 230x250 packet gives 750x1400, and offsetX/offsetY
		// (-260, -575) center that area on the packet.
		int bigWidth = 750 * redPacketBitmap.getWidth() / 230;
		int bigHeight = 1400 * redPacketBitmap.getHeight() / 250;
		int offsetX, offsetY;
		offsetX = -(bigWidth - redPacketBitmap.getWidth()) / 2;
		offsetY = -(bigHeight - redPacketBitmap.getHeight()) / 2;

		// Top-left at which the prize area is centered on the surface; the prize animation moves
		// toward it.
		int centerX = (surfaceWidth - bigWidth) / 2;
		int centerY = (surfaceHeight - bigHeight) / 2;

		int startY;
		int spaceW, spaceW1, spaceW2, spaceW3;
		float density = resources.getDisplayMetrics().density;
		// Columns are fractions of the room left of a packet-width margin; surface width 1080 and
		// packet 230 give spaceW 850 and columns at 453, 198 and 708, and coins get x below 1045.
		spaceW = surfaceWidth - redPacketBitmap.getWidth();
		spaceW3 = surfaceWidth - 35 * redPacketBitmap.getWidth() / 230;
		spaceW1 = spaceW * 16 / 30;
		spaceW2 = spaceW * 7 / 30;
		int rightX = spaceW * 5 / 6;
		// A sprite whose top is at or above minY is wholly above the surface and is skipped.
		int minY = -redPacketBitmap.getHeight();
		startY = redPacketBitmap.getHeight() * 7 / 10;
		int height = surfaceHeight;

		// 开箱漂浮动画偏移
		int bigSpritWidth = redPacketBitmap.getWidth() * 368 / 230;
		int bigSpritHeight = redPacketBitmap.getHeight() * 400 / 250;
		int spriteOffsetX = (bigSpritWidth - redPacketBitmap.getWidth()) / 2;
		int spriteOffsetY = (bigSpritHeight - redPacketBitmap.getHeight()) / 2;

		int spriteOffset = 0;
		// A sixth of the width left after three packets side by side, floored at 0 so nextInt gets
		// a positive bound; 850 and 230 give 26, so offsets run -26..26.
		int offsetLimit = (spaceW - redPacketBitmap.getWidth() * GROUP_SIZE) / 6;
		offsetLimit = Math.max(0, offsetLimit);

		// 创建掉落动画元素，每个宝箱一个红包、一个金币
		for (int i = 0; i < boxes.size(); i++) {
			if (i >= GROUP_SIZE) spriteOffset = Math.round(random.nextInt(offsetLimit * 2 + 1)) - offsetLimit;
			RainSprite packetSprite;
			// Packets cycle middle, right, left, and each starts a tenth of the surface height
			// higher than the last so they enter one by one; the left column is shifted down a
			// ninth.
			int mod = (i % 3);
			if (mod == 1)
				packetSprite = new RainSprite(rightX + spriteOffset, startY - height * i / 10 + spriteOffset);
			else if (mod == 2)
				packetSprite = new RainSprite(spaceW2 + spriteOffset, startY - height * i / 10 + height / 9 + spriteOffset);
			else
				packetSprite = new RainSprite(spaceW1 + spriteOffset, startY - height * i / 10 + spriteOffset);
			packetSprite.setImageRes(RedPacketRes.redPacketRes());
			// Packet i lands at list position 2*i because a coin follows each packet; findSprite
			// relies on this.
			packetSprite.setIndex(i);
			sprites.add(packetSprite);

			int spriteX = (int) (spaceW3 * random.nextFloat());
			int spriteY = startY - height * i / 10 - random.nextInt(100);
			RainSprite coin = new RainSprite(spriteX, spriteY);
			coin.setImageRes(RedPacketRes.coinRes());
			// Coins keep index -1 and coin state, so they are never hit-tested or animated.
			coin.setState(RainSprite.STATE_COIN);
			sprites.add(coin);
		}

		/*
		 * Render frames until we're told to stop or the SurfaceTexture is destroyed.
		 */
		long prevWhen = 0;
		while (!stopped) {
			// Manage our own timing.  The render rate may be limited by lockCanvas(), which
			// for the synchronous buffer queue will sleep until the previous frame was
			// latched by the consumer.
			long startWhen = System.nanoTime();

			Canvas canvas = null;

			try {
				// A failed lock ends this pass; run() then waits for a new texture or rebuilds the
				// sprites.
				canvas = surface.lockCanvas(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (canvas == null) {
				Log.d(LOG_TAG, "lockCanvas() failed");
				break;
			}

			try {
				if (canvas.getWidth() != surfaceWidth || canvas.getHeight() != surfaceHeight) {
					Log.d(LOG_TAG, "WEIRD: width/height mismatch");
				}

				// Clearing to transparent keeps the window beneath visible.
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				// Advance state
				int diffX = 0;
				long now = System.nanoTime();
				// The first frame moves by scale; later frames scale by elapsed time over 25 ms,
				// so with scale 19 a 50 ms gap moves 38 pixels.
				if (prevWhen == 0) {
					diffy = scale;
				} else {
					long delta = (now - prevWhen);
					diffy = Math.round((delta / 1000000.0f * scale) / FRAME_INTERVAL_MS);
				}

				Bitmap bitmap;
				int frameIndex = 0;
				boolean anyVisible = false;
				for (RainSprite s : sprites) {
					int drawX = s.moveX(diffX);
					int drawY = s.moveY(diffy);
					// Coins fall an extra 0.31 of the step: with a step of 19, 19 + 5 = 24 pixels.
					if (s.getState() == RainSprite.STATE_COIN)
						drawY = s.moveY((int) (diffy * 0.31F));

					// 不在Surface范围不绘制
					if (drawY <= minY || drawY >= surfaceHeight) continue;

					// 根据当前状态播放动画
					int curFrame = s.advanceFrame(1) - 1;
					switch (s.getState()) {
						case RainSprite.STATE_CLICKED:
							// 点击第一帧改为普通红包
							if(curFrame == 0)
								s.setImageRes(R.mipmap.img_red_packet);
							// If neither showPrize nor openBox has changed the state within 25
							// ticks, the packet starts opening by itself.
							if (curFrame > 24)
								// 超过24帧后进入拆开状态
								s.setState(RainSprite.STATE_OPENING);
							break;
						case RainSprite.STATE_OPENING:
							// 拆红包
							// 每3帧切换下个图标
							frameIndex = curFrame / 3;
							if (frameIndex >= RedPacketRes.openFrames.length) {
								// 拆完箱子后立即从屏幕移除
								s.moveY(5000);
								break;
							}
							// 开始拆开时候,偏移动画
							s.setImageRes(RedPacketRes.openFrames[frameIndex]);
							if (curFrame == 0) {
								drawX = s.moveX(-spriteOffsetX);
								drawY = s.moveY(-spriteOffsetY);
							}
							break;
						case RainSprite.STATE_COIN:
							break;
						case RainSprite.STATE_PRIZE:
							// 奖品出现动画，不随其他元素下落
							drawY = s.moveY(-diffy);
							frameIndex = curFrame / 3;
							if (frameIndex < RedPacketRes.prizeFrames.length) {
								s.setImageRes(RedPacketRes.prizeFrames[frameIndex]);
								// The first tick centers the prize area on the packet; later ticks
								// close a growing fraction of the gap to the surface center, the
								// full gap after (prizeFrames.length - 2) * 3 ticks.
								if (curFrame == 0) {
									drawX = s.moveX(offsetX);
									drawY = s.moveY(offsetY);
								} else {
									// This local scale shadows the static field.
									float scale = Math.min(1, curFrame * 1.0F / ((RedPacketRes.prizeFrames.length - 2) * 3));
									drawX = s.moveX((int) ((centerX - drawX) * scale));
									drawY = s.moveY((int) ((centerY - drawY) * scale));
								}
							} else {
								frameIndex = frameIndex - RedPacketRes.prizeFrames.length;
								// After the intro frames the loop images repeat, each for 3 ticks.
								s.setImageRes(RedPacketRes.prizeLoopFrames[frameIndex % RedPacketRes.prizeLoopFrames.length]);
							}
							prizeSprite = s;

							// About 200 ticks after the intro, roughly 5 seconds at 25 ms, the
							// prize is pushed off and cleared so the rain can end.
							if (curFrame > RedPacketRes.prizeFrames.length * 3 + 200) {
								s.moveY(5000);
								prizeSprite = null;
								prize = null;
							}
							hasVisibleSprite = false;
							// Skips the shared draw; the prize is drawn after the loop so it stays
							// on top.
							continue;
						default:
							break;
					}

					anyVisible = true;
					bitmap = loadBitmap(s.getImageRes());
					canvas.drawBitmap(bitmap, drawX, drawY, bitmapPaint);
				}

				hasVisibleSprite = anyVisible;

				// 奖品绘制
				if (prizeSprite != null) {
					anyVisible = true;
					final int px = prizeSprite.moveX(0);
					final int py = prizeSprite.moveY(0);
					bitmap = loadBitmap(prizeSprite.getImageRes());
					canvas.drawBitmap(bitmap, px, py, bitmapPaint);
					// The label is centered on x, the name ends at x and the amount starts there,
					// one 28dp line below the label.
					if (RedPacketRes.showsPrizeText(prizeSprite.getImageRes()) && prize != null) {
						int prizeWidth = bigWidth / 2;
						int x = px + prizeWidth;
						int y = py + bigHeight / 4;
						String name = prize.prizeName == null ? "" : prize.prizeName;
						String amount = " " + "×" + prize.amount;
						// 宝箱开奖文字
						textPaint.setColor(0xFFEE91AA);
						textPaint.setTextSize(22 * density);
						canvas.drawText("获得", x - textPaint.measureText("获得") / 2, y, textPaint);

						textPaint.setColor(0xFFFEF5AE);
						textPaint.setTextSize(28 * density);
						canvas.drawText(name, x - textPaint.measureText(name), y + 1 * (textPaint.descent() - textPaint.ascent()), textPaint);
						textPaint.setColor(0xFFFFFFFF);
						textPaint.setTextSize(28 * density);
						canvas.drawText(amount, x, y + 1 * (textPaint.descent() - textPaint.ascent()), textPaint);
					}
				}

				// 所有元素都已移出屏幕，结束渲染
				if (!anyVisible) {
					sprites.clear();
					quit();
				}

				prevWhen = now;
			} finally {
				try {
					// Posting runs even if drawing threw; a failed post ends this pass.
					surface.unlockCanvasAndPost(canvas);
				} catch (IllegalArgumentException iae) {
					Log.d(LOG_TAG, "unlockCanvasAndPost failed: " + iae.getMessage());
					break;
				}
			}

			// Throttle the draw frame rate so we don't peg the CPU.
			long sleepTime = FRAME_INTERVAL_MS - (System.nanoTime() - startWhen) / (1000 * 1000);
			if (sleepTime > 0) {
				SystemClock.sleep(sleepTime);
			}
		}

		surface.release();
		sprites.clear();
		bitmapCache.clear();
	}

	private Bitmap loadBitmap(int res) {
		Bitmap bitmap;
		// Each resource is decoded once and kept until the pass ends.
		if (bitmapCache.containsKey(res)) bitmap = bitmapCache.get(res);
		else {
			bitmap = BitmapFactory.decodeResource(resources, res);
			bitmapCache.put(res, bitmap);
		}
		return bitmap;
	}

	/**
	 * 查找点击的集合
	 *
	 * @param x
	 * @param y
	 * @return
	 */
	public int findTouchedIndex(int x, int y) {
		// Called on the UI thread. Only ready packets can be hit; the first hit in list order
		// moves to clicked at once, so a packet answers one tap.
		if (stopped) return -1;
		if (redPacketBitmap == null) return -1;
		if (sprites.size() <= 0) return -1;
		for (RainSprite sprite : sprites) {
			if (!sprite.isReady()) continue;
			if (sprite.hitTest(x, y, redPacketBitmap.getWidth(), redPacketBitmap.getHeight())) {
				sprite.setState(RainSprite.STATE_CLICKED);
				return sprite.getIndex();
			}
		}
		return -1;
	}

	/**
	 * 点击拆开红包,播放拆红包动画
	 *
	 * @param spriteIndex
	 */
	public void openBox(int spriteIndex) {
		// Does nothing if no sprite has this index, for example after the list was cleared.
		RainSprite sp = findSprite(spriteIndex);
		if (sp != null)
			sp.setState(RainSprite.STATE_OPENING);
	}

	/**
	 * 显示接口返回奖品图标,播放奖品出现动画
	 *
	 * @param spriteIndex
	 * @param boxPrize
	 */
	public void showPrize(int spriteIndex, final BoxPrizeBean boxPrize) {
		RainSprite sp = findSprite(spriteIndex);
		if (sp != null) {
			prize = boxPrize;
			// A packet that already fell below the surface is moved to the center so its prize
			// appears on screen.
			sp.setState(RainSprite.STATE_PRIZE);
			int y = sp.moveY(0);
			if (y >= surfaceHeight)
				sp.setPosition(surfaceWidth / 2, surfaceHeight / 2);
		}
	}

	private RainSprite findSprite(int spriteId) {
		RainSprite find = null;
		// Fast path through the 2*i layout, then a full scan; returns null when no sprite has the
		// index.
		if (sprites.size() > spriteId * 2) {
			find = sprites.get(spriteId * 2);
		}
		if (find != null && find.getIndex() == spriteId)
			return find;
		else {
			for (RainSprite sp : sprites) {
				if (sp.getIndex() == spriteId) {
					find = sp;
					break;
				}
			}
		}
		return find;
	}

	/**
	 * Tells the thread to stop running.
	 */
	public void quit() {
		synchronized (lock) {
			// Setting the flag under the lock and notifying wakes run() if it is still waiting for
			// a surface.
			stopped = true;
			lock.notify();
		}

		// onRenderStop runs on the thread that called quit(): the render thread when the rain
		// ends, the caller's otherwise.
		if (listener != null) listener.onRenderStop();
	}

	@Override  // will be called on UI thread
	public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
		Log.d(LOG_TAG, "onSurfaceTextureAvailable(" + width + "x" + height + ")");
		surfaceWidth = width;
		surfaceHeight = height;
		synchronized (lock) {
			// Notifying wakes run(), which is waiting for this texture.
			surfaceTexture = st;
			lock.notify();
		}
	}

	@Override  // will be called on UI thread
	public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
		Log.d(LOG_TAG, "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");
		surfaceWidth = width;
		surfaceHeight = height;
	}

	@Override  // will be called on UI thread
	public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
		Log.d(LOG_TAG, "onSurfaceTextureDestroyed");

		synchronized (lock) {
			// Nulling the texture makes the next run() pass wait; returning true lets the
			// TextureView release the SurfaceTexture.
			surfaceTexture = null;
		}

		return true;
	}

	@Override  // will be called on UI thread
	public void onSurfaceTextureUpdated(SurfaceTexture st) {
	}

	public interface RenderListener {
		void onRenderStart();

		void onRenderStop();
	}
}
