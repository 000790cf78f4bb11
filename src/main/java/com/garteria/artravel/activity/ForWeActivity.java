/*
 * Shows a titled page with a return button: onCreate sets the shared page layout, makes the status
 * bar translucent, then fills the title from the activity's label and wires return to finish.
 * Subclasses that add nothing get the same page with their own label.
 */
package com.garteria.artravel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;

/**
 * 关于我们。标题取自清单中本页的 label，返回键关闭。
 */
public class ForWeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initState();
        initView();
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.page_title)).setText(getTitle());
        findViewById(R.id.page_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty; onCreate never calls it.
     */
    @Override
    protected void initData() {

    }
}
