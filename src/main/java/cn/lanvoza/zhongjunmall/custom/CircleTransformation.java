/*
 * Implements a Picasso Transformation that returns a copy of the source bitmap with rounded
 * corners, optionally trimmed so only one side stays rounded. transform sizes the output to the
 * given view when it has been measured, otherwise to the source. It draws a rounded rectangle,
 * paints the source into it with SRC_IN so only pixels inside the shape remain, and recycles the
 * source. key encodes the radius, the side choice and the view size so each variant is cached
 * separately.
 */
package cn.lanvoza.zhongjunmall.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.squareup.picasso.Transformation;

/**
 * 处理过程如下：
 * 1、创建目标尺寸的可操作bitmap（有view尺寸时取view尺寸，否则与原图等尺寸）；
 * 2、画布绘制理想匹配形状（此处为圆角矩形）；使用该形状对原图进行裁切；
 * 3、根据需求对图片进行裁切；
 */
public class CircleTransformation implements Transformation {
    private int roundPixels;
    private HalfType half;
    /**
     * May be null, in which case the output matches the source size.
     */
    private View view;

    public CircleTransformation(View view, int roundPixels, HalfType half) {
        this.roundPixels = roundPixels;
        this.half = half;
        this.view = view;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        // A zero height or width, as before layout, falls back to the matching source dimension;
        // each dimension is checked on its own.
        if (view != null) {
            if (view.getHeight() != 0) {
                height = view.getHeight();
            }
            if (view.getWidth() != 0) {
                width = view.getWidth();
            }
        }
        //1、创建目标尺寸的bitmap
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, width, height);
        //2、创建理想形状（此处为圆角）
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        //3、绘制理想形状，并在source对应位置绘制图片，对图片进行裁切
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);

        // SRC_IN keeps source pixels only where the rounded rectangle was drawn. The source is
        // stretched to fill rect, so its aspect ratio follows the target size.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, rect, paint);

        // A new bitmap is returned in place of the source, so the source is recycled here and must
        // not be used afterwards.
        source.recycle();
        //4、根据需求，进行裁切
        Bitmap halfBitmap;
        switch (half) {
            case LEFT:
                // Cutting roundPixels off one edge removes that edge's rounded corners. For
                // example, width 200 and radius 20 keeps x from 0 to 179, so only the left corners
                // stay rounded. The kept size must be positive, so width or height must exceed
                // roundPixels.
                halfBitmap = Bitmap.createBitmap(result, 0, 0, width - roundPixels, height);//左矩形
                result.recycle();
                result = halfBitmap;
                break;
            case RIGHT:
                halfBitmap = Bitmap.createBitmap(result, roundPixels, 0, width - roundPixels, height);//右矩形
                result.recycle();
                result = halfBitmap;
                break;
            case TOP:
                halfBitmap = Bitmap.createBitmap(result, 0, 0, width, height - roundPixels);//上矩形
                result.recycle();
                result = halfBitmap;
                break;
            case BOTTOM:
                halfBitmap = Bitmap.createBitmap(result, 0, roundPixels, width, height - roundPixels);//下矩形
                result.recycle();
                result = halfBitmap;
                break;
            // ALL skips trimming and returns the bitmap with all four corners rounded.
            default:
                break;
        }

        return result;
    }

    @Override
    public String key() {
        // The view size is read when the key is built; before layout it reads 0x0.
        return "circletransf_" + roundPixels + "_" + half + "_" + (view != null ? view.getWidth() + "x" + view.getHeight() : "src");
    }

    /**
     * 裁切
     */
    public enum HalfType {
        LEFT,RIGHT,TOP,BOTTOM,ALL//需要剪切的选项，左，右，上，下，全部
    }
}
