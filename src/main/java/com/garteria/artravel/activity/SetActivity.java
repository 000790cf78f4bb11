/*
 * Settings screen that shows the cache size, clears the cache, opens the about page and logs out.
 * ButterKnife binds the views and routes clicks to onClick. Logging out clears every key in the
 * "Users" preferences, which RouteActivity reads the user ID from, then opens the login screen.
 */
package com.garteria.artravel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.uitls.CleanMessageUtil;

public class SetActivity extends BaseActivity {


    @BindView(R.id.set_return)
    RelativeLayout setReturn;
    @BindView(R.id.forwe)
    LinearLayout forwe;
    @BindView(R.id.cleanapp)
    RelativeLayout cleanapp;
    @BindView(R.id.band_wechat)
    RelativeLayout bandWechat;
    @BindView(R.id.quitlogin)
    Button quitlogin;
    @BindView(R.id.huanchunMB)
    TextView huanchunMB;
    /**
     * Editor created once in onCreate and reused by the logout branch.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initState();
        users = getSharedPreferences("Users", Context.MODE_PRIVATE);
        edit = users.edit();
        // Views must be bound before initData, which writes the cache size into huanchunMB.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        try {
            // If reading the size throws, the error is printed and the label keeps its layout
            // text.
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this);
            huanchunMB.setText("" + totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_set;
    }


    @OnClick({R.id.set_return, R.id.forwe, R.id.quitlogin,R.id.cleanapp,R.id.band_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_return:
                finish();
                break;
            case R.id.forwe:
                openActivity(ForWeActivity.class);
                break;
            case R.id.quitlogin:
                // clear removes every key, including userID, and commit writes it to disk before
                // the login screen opens.
                edit.clear();
                edit.commit();
                openActivity(LoginActivity.class);
                // Finishing here means pressing back from login does not return to settings.
                finish();
                break;
            case R.id.cleanapp:
                //有数据
                try {
                    // The size is read before clearing, so the toast reports how much is being
                    // removed.
                    String totalCacheSize = CleanMessageUtil.getTotalCacheSize(getApplicationContext());
                    Toast.makeText(SetActivity.this, "清除" + totalCacheSize, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CleanMessageUtil.clearAllCache(getApplicationContext());
                // The label is set to fixed text rather than measuring the cache again.
                huanchunMB.setText("0.0Byte");
                //没数据了
                break;
        }
    }


    @OnClick

    public void onClick() {

    }

}
