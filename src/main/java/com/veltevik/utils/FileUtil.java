/*
 * Helpers that create a directory tree, read a whole asset file as a UTF-8 string, and copy an
 * asset to a file path, with an option to leave an existing file alone.
 */
package com.veltevik.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 创建文件夹
     *
     * @param path
     * @return
     */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates missing parent directories and returns false if it cannot create
            // the path.
            return dir.mkdirs();
        } else {
            // exists() is also true for a plain file, so an existing file at the path is reported
            // as success too.
            return true;
        }
    }

    /**
     * 从asset路径下读取对应文件转String输出
     *
     * @param name 文件名
     * @return
     */
    public static String getContentFromAssetsFile(AssetManager asset, String name) {
        // Stays empty if opening or reading throws, so callers receive "" rather than an
        // exception.
        String result = "";
        try {
            InputStream is = asset.open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            result = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 拷贝assets下的文件
     * @param asset
     * @param fileName
     * @param savePath
     * @param cover
     * @return
     * @throws IOException
     */
    public static boolean copyFromAssets(AssetManager asset, String fileName, String savePath, boolean cover) throws IOException {
        File file = new File(savePath);
        // With cover false, an existing file is left untouched and false is returned. With cover
        // true, or when no file exists, the copy goes ahead.
        if (!cover && file.exists()) {
            return false;
        } else {
            InputStream in = null;
            FileOutputStream output = null;

            try {
                in = asset.open(fileName);
                // FileOutputStream truncates any existing file at savePath before writing.
                output = new FileOutputStream(savePath);
                byte[] buffer = new byte[1024];

                int length;
                // read returns -1 at the end of the stream, which ends the loop, and each pass
                // writes exactly the bytes just read. An IOException from the read or the write
                // propagates to the caller.
                while((length = in.read(buffer, 0, 1024)) >= 0) {
                    output.write(buffer, 0, length);
                }

                return true;
            } finally {
                // Closes the output first, then closes the input in an inner finally, so the input
                // close is still attempted if closing the output throws.
                if (output != null) {
                    try {
                        output.close();
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                }
            }
        }
    }

}
