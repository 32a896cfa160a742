/*
 * Draws a ball as one of two bitmap resources, chosen by the mid flag and centred horizontally at
 * the top of the canvas. Only in the mid state is the text label drawn over the ball. The
 * intrinsic size follows whichever bitmap mid currently selects, so toggling mid can change the
 * reported size. Each draw and each size query loads the bitmap from resources again.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.lannonia.prize.R;

public class BallDrawable extends Drawable {
    private Context context;

    private String text = "";
    private int[] ballImageIds = {R.drawable.comm_ball_white, R.drawable.comm_ball_mid};
    private boolean mid = false;

    public BallDrawable(Context context) {
        super();
        this.context = context;
    }

    
    /**
     * Accepts only a two-element array: index 0 is the normal ball and index 1 is the mid ball.
     * Null or any other length keeps the current pair, so draw and the size methods never index
     * past the array.
     */
    public void setBallImageIds(int[] ballImageIds) {
        if(ballImageIds != null && ballImageIds.length == 2) {
            this.ballImageIds = ballImageIds;
        }
    }

    public String getText() {
        return text;
    }

    /**
     * Unlike setMid, this does not invalidate, so a new label appears on the next redraw.
     */
    public void setText(String text) {
        this.text = text;
    }

    public boolean isMid() {
        return mid;
    }

    public void setMid(boolean mid) {
        this.mid = mid;
        invalidateSelf();
    }

    /**
     * Because isStateful returns true, the framework passes state changes here, and each one
     * schedules a redraw.
     */
    @Override
    protected final boolean onStateChange(int[] state) {
        invalidateSelf();
        return false;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        int cy = getBounds().centerY();
        int ytext = dpToPx(15) + cy;
        int cx = getBounds().centerX();

        Paint pe = new Paint();
        pe.setAntiAlias(true);
        pe.setTextSize(dpToPx(12));


        if(mid) {
            BitmapDrawable bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[1]);
            Bitmap b = bd.getBitmap();
            // The left edge is cx minus half the bitmap width, so cx 50 with width 60 gives x 20.
            // The y value is 0, which is the canvas top and not the bounds top.
            canvas.drawBitmap(b, cx - (b.getWidth() / 2), 0, pe);
            float x = pe.measureText(text) / 2;

            // The baseline is half of (centreY plus 15dp). With cy 50 and density 2, ytext is 80
            // and the baseline sits at 40.
            canvas.drawText(text, cx - x, ytext / 2, pe);
        } else {
            BitmapDrawable bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[0]);
            Bitmap b = bd.getBitmap();
            canvas.drawBitmap(b, cx - (b.getWidth() / 2), 0, pe);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public int getIntrinsicHeight() {
        BitmapDrawable bd;

        if(mid) {
            bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[1]);
        } else {
            bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[0]);
        }

        return bd.getBitmap().getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        BitmapDrawable bd;

        if(mid) {
            bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[1]);
        } else {
            bd = (BitmapDrawable)context.getResources().getDrawable(ballImageIds[0]);
        }

        return bd.getBitmap().getWidth();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 15dp at density 1.5
     * gives 22.5, which is returned as 22.
     */
    public int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
