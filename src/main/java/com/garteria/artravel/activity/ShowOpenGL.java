/*
 * Shows a panorama: it reads the int extra "360gl", which is 0 when absent, and passes it to the
 * GLPanorama view, after making the status bar translucent on Android 4.4 and later.
 */
package com.garteria.artravel.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.garteria.artravel.R;
import com.zph.glpanorama.GLPanorama;

public class ShowOpenGL extends AppCompatActivity {

    private GLPanorama showopenGL;
    private int intExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_open_gl);
        initState();
        initView();

    }

    private void initView() {
         // The launching intent must supply this extra, or the panorama view is given 0.
         intExtra = getIntent().getIntExtra("360gl", 0);
        showopenGL = (GLPanorama) findViewById(R.id.showopenGL);
        showopenGL.setGLPanorama(intExtra);
    }

    private void initState() {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
