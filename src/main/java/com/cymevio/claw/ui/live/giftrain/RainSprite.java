/*
 * Holds position, image, box index and animation state of one falling element. frame counts ticks
 * spent in the current state and restarts at 0 only when the state actually changes. The state
 * constants are compared by value only.
 */
package com.cymevio.claw.ui.live.giftrain;

public class RainSprite {
	/** 红包现在的状态，可被点击 */
	public final static int STATE_READY = 1;

	/** 红包被点击之后，变成普通红包图 */
	public final static int STATE_CLICKED = 3;

	/** 正在拆开的过程 */
	public final static int STATE_OPENING = 5;

	/** 奖品展示状态 */
	public final static int STATE_PRIZE = 7;

	/** 金币状态 */
	public final static int STATE_COIN = 12;

	private int x;
	private int y;
	/**
	 * -1 means the sprite belongs to no box.
	 */
	private int index = -1;
	private int imageRes;
	private int state = STATE_READY;
	private int frame;

	public RainSprite() {
	}

	public RainSprite(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int moveX(int offset) {
		x += offset;
		return x;
	}

	public int moveY(int offset) {
		y += offset;
		return y;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean isTouchedAt(int x, int y) {
		return false;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public boolean isReady() {
		return state == STATE_READY;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		// Setting the same state again keeps the running animation instead of restarting it.
		if (this.state != state)
			frame = 0;
		this.state = state;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public int advanceFrame(int delta) {
		frame += delta;
		return frame;
	}

	/**
	 * Edges are excluded: a sprite at (100,200) with size 50x60 is hit at (120,230) but not at
	 * (100,230).
	 */
	public boolean hitTest(int x, int y, int width, int height) {
		boolean hitH = x > this.x && x < this.x + width;
		boolean hitV = y > this.y && y < this.y + height;

		return hitH && hitV;
	}
}
