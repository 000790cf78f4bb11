/*
 * Writes error logs under the single tag "ARTravel".
 */
package com.garteria.artravel.uitls;

import android.util.Log;

// 统一 tag 的错误日志
public class LogUtils {
    public static void e(String msg) {
        Log.e("ARTravel", msg);
    }
}
