// Stand-in for the CrystalRangeSeekbar library's range bar: a small working range bar with two thumbs.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Values run from minValue to maxValue across the width, inside a padding of one thumb radius.
 * A whole value is reported as an Integer, a fractional one as a Float.
 */
public class CrystalRangeSeekbar extends View {

    private float minValue, maxValue = 100, minStartValue, maxStartValue = 100, steps;
    private float selectedMinValue, selectedMaxValue = 100;
    private boolean minThumbPressed;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setSteps(float steps) {
        this.steps = steps;
        return this;
    }

    public void apply() {
        selectedMinValue = snap(minStartValue);
        selectedMaxValue = snap(maxStartValue);
        invalidate();
        reportChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
        reportChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener) {
        this.onRangeSeekbarFinalValueListener = onRangeSeekbarFinalValueListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawLine(toX(selectedMinValue), y, toX(selectedMaxValue), y, paint);
        canvas.drawCircle(toX(selectedMinValue), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMaxValue), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(selectedMinValue));
                float toMax = Math.abs(x - toX(selectedMaxValue));
                minThumbPressed = toMin < toMax || (toMin == toMax && x < toX(selectedMinValue));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float value = snap(minValue + (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * (maxValue - minValue));
                if (minThumbPressed) {
                    selectedMinValue = Math.min(value, selectedMaxValue);
                } else {
                    selectedMaxValue = Math.max(value, selectedMinValue);
                }
                invalidate();
                reportChange();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && onRangeSeekbarFinalValueListener != null) {
                    onRangeSeekbarFinalValueListener.finalValue(toNumber(selectedMinValue), toNumber(selectedMaxValue));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float toX(float value) {
        return thumbRadius + (value - minValue) / (maxValue - minValue) * (getWidth() - 2 * thumbRadius);
    }

    // Snaps to the steps counted from minValue, then keeps the value within minValue..maxValue.
    private float snap(float value) {
        if (steps > 0) {
            value = minValue + Math.round((value - minValue) / steps) * steps;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private Number toNumber(float value) {
        return value == (int) value ? (Number) Integer.valueOf((int) value) : (Number) Float.valueOf(value);
    }

    private void reportChange() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(toNumber(selectedMinValue), toNumber(selectedMaxValue));
        }
    }
}
