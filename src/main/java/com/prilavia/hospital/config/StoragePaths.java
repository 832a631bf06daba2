/*
 * Builds the app's directory paths on external storage: fileDir and picDir are subfolders of
 * rootDir, and each path ends with a slash so a file name can be appended directly.
 */
package com.prilavia.hospital.config;

import android.os.Environment;

public class StoragePaths {

    public static final String rootDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/hospital/";

    public static final String fileDir = rootDir + "file/";

    public static final String picDir = rootDir + "pic/";
}
