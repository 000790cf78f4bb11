/*
 * Sizes and clears the app's cache directories. Both public methods cover the internal cache and,
 * only when external storage is mounted, the external cache. Sizing sums file lengths recursively,
 * and clearing deletes contents depth first but keeps the top directories.
 */
package com.garteria.artravel.uitls;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

// 缓存大小统计与清理：内部缓存 + 已挂载时的外部缓存
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only when mounted; getExternalCacheDir can still be null,
        // which getFolderSize treats as empty.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDir(context.getExternalCacheDir());
        }
    }

    // 递归删除目录里的内容，目录本身保留
    private static void clearDir(File dir) {
        // A null directory or a file, for which listFiles returns null, has nothing to clear.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                clearDir(f);
                // Children are cleared first so a directory is empty when delete runs; a failed
                // delete is ignored.
                f.delete();
            }
        }
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Directories add their contents recursively; only files add their length.
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    // 不足 1KB 显示字节数，其余保留两位小数
    private static String getFormatSize(double size) {
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        size /= 1024;
        while (size >= 1024 && i < 3) {
            size /= 1024;
            i++;
        }
        return BigDecimal.valueOf(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
