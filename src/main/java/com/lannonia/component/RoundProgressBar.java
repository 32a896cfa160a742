/*
 * Draws a ring indicator sized from the view's own width and height, reusing one Paint and
 * switching its style, width and colour for the two arcs and the two text lines. The setters only
 * store values, and only the two progress setters call invalidate, so colours set alone show at
 * the next redraw.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A group buy's ring: the bought part (percent) over the ring, its percentage in the middle and the
 * guaranteed part (percent) under it.
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int cricleColor;
	private int cricleProgressColor;
	private int textColor;
	private int baoDiTextColor;
	private int progress;
	private int baoDiProgress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	public void setText_textColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextColor(int baoDiTextColor) {
		this.baoDiTextColor = baoDiTextColor;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setBaoDiProgress(int baoDiProgress) {
		this.baoDiProgress = baoDiProgress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the width, and the oval is inset by one stroke so the thick
		// arc stays inside the view: a 120 px wide view gets a 10 px stroke and an oval from 10 to
		// 110.
		float stroke = getWidth() / 12f;
		RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(cricleColor);
		canvas.drawArc(ring, 0, 360, false, paint);
		paint.setColor(cricleProgressColor);
		// The sweep starts at the top (-90 degrees) and runs clockwise in proportion to progress:
		// 25 sweeps 90 degrees, a quarter of the ring.
		canvas.drawArc(ring, -90, 360 * progress / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		// The text size is a fifth of the height, and the percentage's baseline is at mid-height.
		// In a 100 px tall view the text is 20 px, with baselines at y 50 and y 72.
		paint.setTextSize(getHeight() / 5f);
		paint.setColor(textColor);
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
		paint.setColor(baoDiTextColor);
		canvas.drawText("保" + baoDiProgress + "%", getWidth() / 2f, getHeight() * 0.72f, paint);
	}
}
