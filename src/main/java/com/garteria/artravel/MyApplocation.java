package com.garteria.artravel;

import android.app.Application;

/**
 * 应用的 Application，保存后台服务器地址。
 */
public class MyApplocation extends Application {

    /**
     * 后台地址，以 "/" 结尾；由 JVM 系统属性 artravel.host 设置。
     */
    public static final String SERVICE_HOST = System.getProperty("artravel.host", "http://203.0.113.10:8082/");
}
