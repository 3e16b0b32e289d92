package com.veltevik.util.file;

import java.io.File;

public class FileSizeUtil {
    private static final FileSizeUtil INSTANCE = new FileSizeUtil();

    public static FileSizeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Size of a file, or of all files under a folder, in the unit sizeType names: 1 B, 2 KB,
     * 3 MB, 4 GB.
     */
    public double getFileOrFilesSize(String path, int sizeType) {
        return size(new File(path)) / Math.pow(1024, sizeType - 1);
    }

    private long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }
}
