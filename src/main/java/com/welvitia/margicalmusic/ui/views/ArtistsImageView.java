/*
 * Clips an ImageView's drawing to a rounded rectangle covering its whole bounds, with a corner
 * radius of 22 canvas units. Each onDraw rebuilds a reused Path from the current width and height,
 * clips the canvas to it, then lets ImageView draw inside that clip.
 */
package com.welvitia.margicalmusic.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ArtistsImageView extends ImageView {

    private float radius = 22f;
    private Path path;
    private RectF rect;

    public ArtistsImageView(Context context) {
        super(context);
        init();
    }

    public ArtistsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArtistsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // start from an empty path so shapes from earlier draws don't pile up
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping must come before super.onDraw; if it came after, the image would keep square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
