/*
 * Turns a picked image into a square, size-limited WebP file. convertImageToWebP decodes the URI
 * into a bitmap, rewrites the path and hands both to makeSmallestBitmapCompatible. That method
 * pads and scales the bitmap through resizeBitmapImageForFitSquare, then re-encodes it at falling
 * quality until the bytes drop under 100000 and writes them to the file. The caller gets the new
 * file URI, null when the final size exceeds 50000 bytes, or the incoming URI if anything throws.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageManipulation {

    /**
     * Private so the class is used only through its static helpers.
     */
    private ImageManipulation() {
    }

    public static Uri convertImageToWebP(Uri imageUri, Context context) {
        try {
            Bitmap pathToFile = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            String imagePath = imageUri.getPath();

            // Every occurrence of "png" in the path becomes "webp", not only the extension.
            imagePath = imagePath.replace("png", "webp");
            int size = makeSmallestBitmapCompatible(imagePath, pathToFile);
            // The file has already been written by this point, so a rejected result still leaves
            // it on disk.
            if (size > 50000) {
                return null;
            }
            imageUri = Uri.fromFile(new File(imagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUri;
    }

    public static int makeSmallestBitmapCompatible(String filename, Bitmap bmp) {
        // Starting at 100000 makes the loop below run at least once, since 100000 / 1000 is 100.
        int size = 100000;
        int quality = 70;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bmpTemp = resizeBitmapImageForFitSquare(bmp, 512);
        Log.e("OOKGroup-Logs: bitmap", bmpTemp.getWidth() + "/" + bmpTemp.getHeight());

        ByteArrayOutputStream bytes = null;
        // Make image smallest as possible
        while (size / 1000 >= 100) {
            bytes = new ByteArrayOutputStream();
            bmpTemp.compress(Bitmap.CompressFormat.WEBP, quality, bytes);
            // The loop test uses integer division, so it repeats while size is at least 100000
            // bytes; e.g. 120000 at quality 70, then 90000 at quality 60, stops with size 90000.
            size = bytes.toByteArray().length;
            quality -= 10;
            Log.d("OOKGroup-Logs:", "Saved sticker size is: " + size + "Bytes");
        }

        try {
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    public static Bitmap resizeBitmapImageForFitSquare(Bitmap bmp, int newWidth) {
        Bitmap BitmapOrg = bmp;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();

        // The square's side is the longer edge, so the whole source fits without cropping.
        int l = Math.max(width, height);
        float left = 0f;
        float top = 0f;
        Bitmap dstBmp = Bitmap.createBitmap(l, l,
                Bitmap.Config.ARGB_8888);

        // Center the source image inside the square canvas
        if (width < l) {
            // Integer division happens before the float conversion; e.g. 300x200 gives l 300, left
            // 0 and top 50.
            left = (l - width) / 2;
        }

        if (height < l) {
            top = (l - height) / 2;
        }

        Canvas cavas = new Canvas(dstBmp);
        cavas.drawBitmap(BitmapOrg, left, top, null);
        cavas.save();
        cavas.restore();

        // With filtering on, the padded square is scaled to newWidth by newWidth.
        return Bitmap.createScaledBitmap(dstBmp, newWidth, newWidth, true);
    }
}
