/*
 * Static helpers that decode an image file, read its EXIF rotation, and rotate, centre-crop to a
 * square or shrink a bitmap to a width. Each transform recycles its input whenever it produces a
 * different bitmap, so callers must drop the bitmap they passed in and keep only the returned one.
 * If an exception or OutOfMemoryError occurs, the helpers call System.gc and return what they
 * hold: the untouched input for transforms, or null for decodeFile.
 */
package com.solbetia.duobao.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapHelper {
    /**
     * Converts the EXIF orientation tag into degrees. A file that cannot be read, or that has no
     * tag, gives 0.
     */
    public static int getExifRotation(String imgPath){
        int rotation=0 ;
        try {
            // Read rotation angle from Exif data
            ExifInterface exif = new ExifInterface(imgPath);
            int rotationFromExif = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION , ExifInterface.ORIENTATION_NORMAL);
            switch(rotationFromExif){
                // default sits above ORIENTATION_NORMAL and falls through into it, so flipped or
                // unknown orientations also give 0.
                default:
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break ;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return rotation;
    }
    public static Bitmap cropToSquare(Bitmap bitmap){
        Bitmap cropped = bitmap ;
        if(bitmap!=null){
            try{
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // The side of the square is the shorter dimension of the bitmap.
                int newWidth = height;

                if(width > height){
                    newWidth = height;
                }else{
                    newWidth = width;
                }
                int newHeight = newWidth;
                int x = 0;
                int y = 0;
                // The crop is centred on the longer axis. For example, 400x300 gives a side of 300
                // with x=(400-300)/2=50 and y=0, while 300x500 gives y=100.
                if(width > height){
                    x = (width - height)/2;
                }else{
                    y = (height - width)/2;
                }
                cropped = Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
                // createBitmap may return the source itself when the region covers the whole
                // bitmap, as with an input that is already square. Recycling in that case would
                // destroy the result.
                if(!bitmap.equals(cropped)){
                    if(bitmap!=null&&!bitmap.isRecycled())
                        bitmap.recycle();
                }
            }catch (Exception ex){
                System.gc();
            }catch (OutOfMemoryError e){
                System.gc();
            }
        }
        return cropped;
    }
    /**
     * Only shrinks the bitmap; one narrower than newWidth comes back unchanged. For example,
     * 800x600 scaled to 400 gives ratio 0.5 and a height of 300, with the fraction truncated.
     */
    public static Bitmap scaleToWidth(Bitmap source,int newWidth){
        Bitmap scaleBitmap = source ;
        if(source!=null){
            try{
                int width = source.getWidth();

                if(width < newWidth)return source;
                int height = source.getHeight();
                // The float cast avoids integer division, which would give 0 for any shrink.
                float ratio = (float)newWidth / width;
                scaleBitmap = Bitmap.createScaledBitmap(source, newWidth, (int)(height * ratio), false);
                // When width equals newWidth the ratio is 1, and createScaledBitmap may return the
                // source, so the source is recycled only when a new bitmap came back.
                if(!source.equals(scaleBitmap)){
                    if(source!=null&&!source.isRecycled())
                        source.recycle();
                }
            }catch (Exception ex){
                System.gc();
            }catch (OutOfMemoryError e){
                System.gc();
            }
        }
        return scaleBitmap ;
    }
    public static Bitmap rotateBitmap(Bitmap source, int angle){
        Bitmap rotated = source ;
        if(source!=null){
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                // Rotates about the origin over the full bitmap with filtering on. The last
                // argument smooths the pixels produced by a non-right-angle turn.
                rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                if(!source.equals(rotated)){
                    if(source!=null&&!source.isRecycled())
                        source.recycle();
                }
            } catch (Exception e) {
                System.gc();
            }catch (OutOfMemoryError e){
                System.gc();
            }
        }
        return rotated ;
    }
    /**
     * Returns null when the file cannot be opened or decoded, or when memory runs out. The stream
     * is closed in finally on every path, and errors from closing are ignored.
     */
    public static Bitmap decodeFile(String who){
        FileInputStream is = null;
        Bitmap decoded = null ;
        try{
            is = new FileInputStream(who);
            decoded = BitmapFactory.decodeStream(is);

        }catch (Exception ex){
            System.gc();
        }catch (OutOfMemoryError e){
            System.gc();
        }finally {
            if(is!=null){
                try{
                    is.close();
                }catch (IOException ignored){
                }
            }
        }
        return decoded ;
    }
}
