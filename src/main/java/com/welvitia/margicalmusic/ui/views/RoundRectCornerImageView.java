package com.welvitia.margicalmusic.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws its image clipped to a rounded rectangle with a 36-pixel corner radius on both axes.
 */
public class RoundRectCornerImageView extends ImageView {

    /**
     * The value is used in canvas pixels, not dp.
     */
    private float radius = 36f; // change the value in order to get different round corner image
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recreated on every draw so resizing the view moves the clip edges with it.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // start from an empty path so shapes from earlier draws don't pile up
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw, and only drawing done afterwards is rounded.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
