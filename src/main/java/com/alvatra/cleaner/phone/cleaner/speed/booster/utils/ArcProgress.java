/*
 * Reads its look once from XML attributes in the constructor and keeps every size in pixels. The
 * setters each change one field and call invalidate. onDraw derives the whole geometry from the
 * current width and height on every pass, so nothing is cached between layouts. Progress is stored
 * as a float but shown truncated to an integer.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * An open arc (angle degrees, gap at the bottom) filled in proportion to progress/max, with the
 * progress and its suffix in the middle and a bottom text in the gap. The attributes are the
 * R.styleable.ArcProgress ones (arc_*).
 */
public class ArcProgress extends View {
    /**
     * Shared by both arc passes; its color is switched before each drawArc.
     */
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for the centre text and the bottom text, so its size is set again before each
     * drawText.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int max;
    private float angle;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private int textColor;
    private float textSize;
    private float bottomTextSize;
    private String bottomText;
    private String suffixText;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute defaults are given in dp and scaled by density; for example, a 4 dp stroke
        // becomes 12 px on a density-3 screen.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        angle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288f);
        bottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
        bottomTextSize = a.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, 10 * dp);
        finishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, Color.WHITE);
        max = a.getInt(R.styleable.ArcProgress_arc_max, 100);
        progress = a.getFloat(R.styleable.ArcProgress_arc_progress, 0f);
        arcPaint.setStrokeWidth(a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 4 * dp));
        suffixText = a.getString(R.styleable.ArcProgress_arc_suffix_text);
        textColor = a.getColor(R.styleable.ArcProgress_arc_text_color, Color.WHITE);
        textSize = a.getDimension(R.styleable.ArcProgress_arc_text_size, 40 * dp);
        unfinishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, Color.GRAY);
        // The TypedArray goes back to its pool once every attribute is read, and it must not be
        // used afterwards.
        a.recycle();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    /** Values above max wrap around, as in the arc libraries this view stands for. */
    public void setProgress(float progress) {
        // Only values strictly above max wrap: with max 100, 130 becomes 30, but 100 stays 100 and
        // draws a full arc.
        this.progress = progress > max ? progress % max : progress;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedStrokeColor = color;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String text) {
        bottomText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke width keeps the round-capped stroke inside the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Android angles run clockwise from 3 o'clock, so 270 is the top. With angle 288 the arc
        // starts at 126 and ends at 414, which is 54, leaving a 72-degree gap centred on the
        // bottom.
        float start = 270 - angle / 2;
        arcPaint.setColor(unfinishedStrokeColor);
        // The unfinished track is drawn first so the finished sweep paints over it.
        canvas.drawArc(oval, start, angle, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        // The sweep scales with progress: 50 of 100 over 288 degrees gives 144.
        canvas.drawArc(oval, start, progress / max * angle, false, arcPaint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // The cast truncates, so 42.7 shows as 42; a null suffix falls back to a percent sign.
        String text = (int) progress + (suffixText == null ? "%" : suffixText);
        // ascent is negative, so subtracting both ascent and descent from the height and halving
        // the result puts the text's vertical middle at the view's centre.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
        if (bottomText != null) {
            textPaint.setTextSize(bottomTextSize);
            // Placing the baseline at the height minus descent keeps descenders inside the bottom
            // edge.
            canvas.drawText(bottomText, getWidth() / 2f, getHeight() - textPaint.descent(), textPaint);
        }
    }
}
