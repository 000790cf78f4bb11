/*
 * Gives screens three hooks plus status-bar and navigation helpers. Subclasses call
 * setContentView(intiLayout()) and the hooks themselves in onCreate; this class never calls them.
 * initState and fullScreen change the window only on new enough API levels.
 */
package com.garteria.artravel.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * 所有页面的基类：子类自己调用 setContentView(intiLayout())。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int intiLayout();

    protected abstract void initView();

    protected abstract void initData();

    //沉浸式状态栏
    protected void initState() {
        // FLAG_TRANSLUCENT_STATUS needs API 19; below that the status bar stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //内容延伸到透明的状态栏下
    protected void fullScreen(Activity activity) {
        // setStatusBarColor needs API 21; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //跳转
    public void openActivity(Class<?> activityClass) {
        // Starts the screen with no extras, so screens needing extras must build their own Intent.
        startActivity(new Intent(this, activityClass));
    }
}
