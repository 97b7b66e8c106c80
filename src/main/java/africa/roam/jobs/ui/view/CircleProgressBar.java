/*
 * Draws a circular progress ring: a faint full circle with a clockwise arc on top that starts at
 * twelve o'clock. Colours, stroke width, progress and limits come from XML attributes at
 * construction. The view measures itself as a square, and setProgress redraws with the new value.
 */
package africa.roam.jobs.ui.view;

import app.resources.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

	/**
	 * The width of the arc bars.
	 */
	private float strokeWidth = 4f;

	/**
	 * The progress bar colour
	 */
	private int progressColor = Color.DKGRAY;
	/**
	 * The background (total) bar colour
	 */
	private int backgroundColor = Color.WHITE;
	/**
	 * The current progress.
	 */
	private float progress = 0;
	/**
	 * The minimum progress limit
	 */
	private int min = 0;
	/**
	 * The maximum progress limit
	 */
	private int max = 100;

	private RectF bounds;
	private Paint backgroundPaint;
	private Paint progressPaint;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	/**
	 * Keeps the colour's RGB and scales only its alpha by 0.3, so an opaque colour (alpha 255)
	 * becomes alpha 77.
	 */
	private int fadeColor(int color) {
		int alpha = Color.alpha(color);
		final float fadeStrength = 0.3f;

		return Color.argb(Math.round((float) alpha * fadeStrength),
			Color.red(color),
			Color.green(color),
			Color.blue(color));
	}

	private void initAttributes(Context context, AttributeSet attrs) {

		bounds = new RectF();

		// Each value falls back to its field default when the attribute is absent, and the recycle
		// in finally runs even if a read throws.
		TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CircleProgressBar, 0, 0);
		try {
			strokeWidth = attr.getDimension(3, strokeWidth);
			progress = attr.getFloat(2, progress);
			progressColor = attr.getInt(5, progressColor);
			backgroundColor = attr.getInt(4, backgroundColor);
			min = attr.getInt(1, min);
			max = attr.getInt(0, max);
		} finally {
			attr.recycle();
		}

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// white means no background colour was set, so derive it from the progress colour
		if (backgroundColor == Color.WHITE) {
			backgroundColor = fadeColor(progressColor);
		}
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setColor(progressColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();

		canvas.drawOval(bounds, backgroundPaint);

		// The sweep is a share of 360 degrees: progress 25 with max 100 gives 90, a quarter ring.
		// The -90 start puts the arc's beginning at the top.
		float angle = 360 * progress / max;
		canvas.drawArc(bounds, -90, angle, false, progressPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

		// The smaller side wins, so a 300 by 200 offer yields a 200 by 200 square.
		int min = Math.min(width, height);

		setMeasuredDimension(min, min);

		// The stroke is centred on the path, so insetting by half the stroke keeps it inside the
		// view: a 100 px view with a 4 px stroke gets bounds from 2 to 98.
		bounds.set(0 + (strokeWidth / 2),
			0 + (strokeWidth / 2),
			min - (strokeWidth / 2),
			min - (strokeWidth / 2));
	}

	public void setProgress(float progress) {
		// invalidate schedules onDraw so the arc reflects the new value.
		this.progress = progress;
		invalidate();
	}
}
