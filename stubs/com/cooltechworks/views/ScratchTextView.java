// Stand-in for com.cooltechworks.views.ScratchTextView of the "ScratchView" scratch-card library
// (not served). A TextView whose text lies under a plain cover: a finger drag clears the cover
// where it passes, the cleared share is reported as it grows, and once half is cleared the whole
// text is uncovered and onRevealed is called once. The cleared area is kept on a grid of cells,
// so the share is counted without reading pixels.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    /** Cells per side of the grid that tracks the cleared area. */
    private static final int GRID = 20;
    /** Share of the cover that, once cleared, uncovers the whole card. */
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Paint coverPaint = new Paint();
    private final float brushRadius;
    private int clearedCount;
    private float lastX, lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchTextView(Context context) {
        this(context, null);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverPaint.setColor(context.getColor(com.ralrero.spinandscratch.R.color.card_cover));
        // A finger-wide stroke: 30dp across.
        brushRadius = 15 * getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!cleared[row][col]) {
                    canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, coverPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                scratch(lastX, lastY, x, y);
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Clears every cell whose centre lies within the brush of the stroke from (x0,y0) to (x1,y1). */
    private void scratch(float x0, float y0, float x1, float y1) {
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        int before = clearedCount;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!cleared[row][col]
                        && distance((col + 0.5f) * cellW, (row + 0.5f) * cellH, x0, y0, x1, y1) <= brushRadius) {
                    cleared[row][col] = true;
                    clearedCount++;
                }
            }
        }
        if (clearedCount == before) {
            return;
        }
        invalidate();
        float share = clearedCount / (float) (GRID * GRID);
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, share);
        }
        if (share >= REVEAL_SHARE) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    /** Distance from point (px,py) to the segment (x0,y0)-(x1,y1). */
    private static float distance(float px, float py, float x0, float y0, float x1, float y1) {
        float dx = x1 - x0, dy = y1 - y0;
        float lengthSq = dx * dx + dy * dy;
        float t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((px - x0) * dx + (py - y0) * dy) / lengthSq));
        return (float) Math.hypot(px - (x0 + t * dx), py - (y0 + t * dy));
    }
}
