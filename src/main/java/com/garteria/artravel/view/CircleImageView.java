/*
 * Draws the image clipped to a circle centred in the view with the shorter side as diameter; the
 * path is rebuilt on each size change and applied before each draw.
 */
package com.garteria.artravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

// 圆形头像：按宽高较小者为直径裁剪成圆
public class CircleImageView extends ImageView {
    private Path path = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // For a 200×100 view the circle is centred at (100, 50) with radius 50, so a wide view
        // shows a centred circle.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping comes before super.onDraw so the image is drawn only inside the circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
