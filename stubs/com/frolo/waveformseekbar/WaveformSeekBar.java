package com.frolo.waveformseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the WaveformSeekBar library (published on JitPack, which is not reachable here): a
 * seek bar drawn as a row of bars of the given heights, the played part in orange. Dragging it
 * moves the progress and tells the callback, with fromUser set.
 */
public class WaveformSeekBar extends View {

    public interface Callback {
        void onProgressChanged(WaveformSeekBar seekBar, float percent, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] waveform = new int[0];
    private float progress;
    private Callback callback;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The animate flag is ignored in this stub, which redraws at once, unlike the library, which
     * animates the new waveform in when it is true.
     */
    public void setWaveform(int[] waveform, boolean animate) {
        this.waveform = waveform.clone();
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setProgressInPercentage(float percent) {
        progress = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public float getProgressInPercentage() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = waveform.length;
        if (count == 0) {
            return;
        }
        int max = 1;
        for (int value : waveform) {
            max = Math.max(max, value);
        }
        float slot = getWidth() / (float) count;
        float middle = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float half = waveform[i] / (float) max * middle;
            paint.setColor((i + 0.5f) / count <= progress ? Color.rgb(255, 109, 0) : Color.rgb(197, 202, 233));
            canvas.drawRect(i * slot + slot * 0.2f, middle - half, (i + 1) * slot - slot * 0.2f, middle + half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        setProgressInPercentage(event.getX() / getWidth());
        if (callback != null) {
            callback.onProgressChanged(this, progress, true);
        }
        return true;
    }
}
