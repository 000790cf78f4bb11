/*
 * Draws the image clipped to a rectangle with rounded corners of 10dp. The corner path is rebuilt
 * on each size change and applied before each draw.
 */
package com.garteria.artravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

// 圆角图片：四角裁成 10dp 圆角
public class XCRoundRectImageView extends ImageView {
    private Path path = new Path();

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 10dp converted to pixels: at density 3.0 the radius is 30 pixels.
        float r = 10 * getResources().getDisplayMetrics().density;
        path.reset();
        // Covers the whole view bounds, so only the corners are cut away.
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw keeps the image inside the rounded rectangle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
