/*
 * Builds the File path where a new JPEG picture is to be saved, without creating the file itself.
 * When external storage is mounted, the name goes under a named folder in the public Pictures
 * directory, created on demand. Otherwise it goes in the app's private files directory.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 获取文件目录名
     *
     * @return 待获取图片的目录名
     */
    public static String getFolderName(String folderName) {
        File resultDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), folderName);

        if (!resultDir.exists()){
            boolean mkdirs = resultDir.mkdirs();
            if (mkdirs){
                return resultDir.getAbsolutePath();
            }
        }else {
            return resultDir.getAbsolutePath();
        }

        // Reached only when the folder was missing and mkdirs failed; getNewFile treats the empty
        // string as no folder.
        return "";
    }

    /* 检查sdcard是否已挂载 */
    private static boolean isSDAvailable() {
        // Only MEDIA_MOUNTED counts; read-only or absent storage sends getNewFile to the private
        // files directory.
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建一个准备保存图片的文件
     *
     * @param context    上下文环境
     * @param folderName 待创建的文件夹名
     * @return 待创建的文件
     */
    public static File getNewFile(Context context, String folderName) {
        String str = null;
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA);
        File resultFile;

        String filepath = "";
        date = new Date(System.currentTimeMillis());// 获取当前时间
        // Names follow yyyyMMdd_HHmmss, so two calls within the same second yield the same path.
        str = format.format(date);

        /**
         * 根据sdcard是否已挂载采取不同的存储方式
         */
        if (isSDAvailable()) {
            // If getFolderName returns an empty string, filepath stays empty and null is returned.
            String folderPath = getFolderName(folderName);
            if (!TextUtils.isEmpty(folderPath)) {
                filepath = folderPath + File.separator + str + ".jpg";
            }
        } else {
            filepath = context.getFilesDir().getPath() + File.separator + str
                    + ".jpg";
        }

        if (TextUtils.isEmpty(filepath)) {
            return null;
        }

        resultFile = new File(filepath);
        return resultFile;
    }
}
