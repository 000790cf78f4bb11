/*
 * Shows the hello layout with a return control that closes the screen. onCreate sets the content,
 * binds views through ButterKnife, then makes the status bar translucent.
 */
package com.garteria.artravel.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;

/**
 * 主页图片打开的页面，返回键关闭。
 */
public class HelloActivity extends BaseActivity {

    @BindView(R.id.hello_return)
    RelativeLayout helloReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Binding must come after setContentView, because ButterKnife looks up hello_return among
        // the inflated views.
        ButterKnife.bind(this);
        initState();
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_hello;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.hello_return)
    public void onClick() {
        finish();
    }
}
