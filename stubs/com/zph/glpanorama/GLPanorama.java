// Stand-in for GLPanorama: shows the panorama drawable as a flat image; no OpenGL.
package com.zph.glpanorama;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLPanorama extends ImageView {
    public GLPanorama(Context context) {
        super(context);
    }

    public GLPanorama(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLPanorama(int drawableId) {
        setImageResource(drawableId);
    }
}
