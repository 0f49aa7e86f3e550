package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CountdownButton extends Button {
	private int secondsLeft = 60;
	private CountdownHandler timer;
	private String originalText = "";

	/**
	 * Calls the two-argument constructor
	 */
	public CountdownButton(Context context) {
		this(context, null);
	}

	/**
	 * Attaches a countdown handler and initializes instance vars
	 */
	public CountdownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			timer = new CountdownHandler(this);
			// Saved once here so tick() can put the label back when the count ends.
			originalText = this.getText().toString();
		} catch (Exception e) {

		}

	}

	/**
	 * start counter
	 */
	public void start() {
		this.setEnabled(false);
		this.setText(secondsLeft + " s");
		timer.sendTickDelayed(1000L);
	}

	/**
	 * reset counter
	 */
	public void reset() {
		secondsLeft = 60;
		if (timer != null) {
			timer.removeMessages(0);
		}
	}

	/**
	 * take another second off then schedule the next tick if more time remains else set to enabled
	 */
	public void tick() {
		// From 60 the first tick shows "59 s"; at 0 it re-enables and restores the text.
		secondsLeft--;
		if (secondsLeft <= 0) {
			this.setEnabled(true);
			// Resets to 60 so the next start() counts a full minute again.
			reset();
			this.setText(originalText);
		} else {
			this.setEnabled(false);
			this.setText(secondsLeft + " s");
			timer.sendTickDelayed(1000L);
		}
	}
}
