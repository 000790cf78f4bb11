/*
 * Shows the Unity player inside this app's layout. onCreate sets the layout and fullscreen, then
 * adds the inherited mUnityPlayer's view to the scan container. onResume forces landscape, and the
 * back key closes the screen.
 */
package com.garteria.artravel.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayerActivity;
import com.garteria.artravel.R;

public class UnityActivity extends UnityPlayerActivity {

    LinearLayout scan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView() {
        scan = (LinearLayout) findViewById(R.id.scan);
        View view = mUnityPlayer.getView();
        scan.addView(view);


    }

    @Override
    protected void onResume() {
        // Landscape is requested before super.onResume runs; the check avoids requesting the same
        // orientation again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // finish() runs, yet the key event is still passed on to super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
