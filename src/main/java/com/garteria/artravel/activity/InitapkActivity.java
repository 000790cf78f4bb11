/*
 * Shows a WebView that loads the URL passed in the launching intent's "url" extra. onCreate
 * inflates the layout before initView, so findViewById can find the WebView.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;

import com.garteria.artravel.R;

public class InitapkActivity extends AppCompatActivity {

    private WebView apkweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initapk);
        //初始化控件
        initView();
    }

    private void initView() {
        apkweb = (WebView) findViewById(R.id.apkweb);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        Log.i("aWebView",url);
        apkweb.loadUrl(url);
    }

}
