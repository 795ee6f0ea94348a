/*
 * A Glide BitmapTransformation that makes an image evenly translucent. It copies the source into a
 * new ARGB_8888 bitmap, then fills the whole area with a DST_IN paint whose alpha is the
 * constructor's alphaValue. DST_IN keeps the destination pixels but scales their alpha by the
 * paint's alpha, so colours stay the same and only opacity changes.
 */
package com.privilin.preventcrashtower2.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class OverlayTransformation extends BitmapTransformation {
    private Paint mBlindPaint;
    private int mAlphaValue;

    public OverlayTransformation(int alphaValue)
    {
        mAlphaValue = alphaValue;
        mBlindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlindPaint.setAntiAlias(true);
        mBlindPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mBlindPaint.setStyle(Paint.Style.FILL);
        // With DST_IN only this colour's alpha matters; e.g. alphaValue 128 leaves each pixel at
        // about half its alpha, while 255 leaves it unchanged.
        mBlindPaint.setColor(Color.argb(alphaValue, 0, 0, 0));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source's dimensions and is a newly allocated bitmap, not one taken
        // from pool.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // An identity matrix with a null paint copies the source unchanged at the origin.
        canvas.drawBitmap(source, new Matrix(), null);
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), mBlindPaint);

        return output;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key for Glide's cached results; it differs with the alpha value.
        messageDigest.update(("overlaytransformation" + mAlphaValue).getBytes());
    }
}
