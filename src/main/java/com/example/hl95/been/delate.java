package com.example.hl95.been;

import java.io.File;

/**
 * 删除本地文件 (a path that names no file, such as "", is left alone).
 */
public class delate {

    public void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
