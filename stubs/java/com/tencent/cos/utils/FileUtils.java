package com.tencent.cos.utils;

/** Stand-in for the Tencent COS SDK's file helper: the name part of a local path. */
public class FileUtils {
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
