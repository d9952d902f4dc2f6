/*
 * Holds one shared instance built from the first context it is given. It measures and empties the
 * internal and the external cache folder by walking their trees recursively.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders (internal and external): their size, and clearing them.
 */
public class CacheCleaner {
    private static CacheCleaner instance;
    private final Context context;

    private CacheCleaner(Context context) {
        // Keeps the application context when there is one, so the lasting instance does not hold
        // the screen it was created from.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized CacheCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new CacheCleaner(context);
        }
        return instance;
    }

    /** Bytes held in the cache folders. */
    public long getCacheSize() {
        // getExternalCacheDir() can return null, and sizeOf counts null as 0.
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    public void clear() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Only file lengths are added; a folder adds nothing of its own, and a folder whose listing
     * fails counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // A folder's children are deleted before the folder, because File.delete fails on a folder
        // that is not empty; a failed delete is logged and the loop goes on.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (!child.delete()) {
                LogUtils.log("CacheCleaner", "could not delete " + child);
            }
        }
    }
}
