/*
 * Draws a caption either as prepared text layouts or as a prepared bitmap. In text mode the canvas
 * is moved to the offset, an optional background box is painted, and one of four shadow styles is
 * applied. The main layout is then drawn, and the paint's shadow layer is reset. The layouts,
 * bitmap, bounds and colours are public fields that must be filled in before draw is called. The
 * constructor only reads line-spacing attributes and sizes the outline from screen density.
 */
package app.view.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class TextRenderer {
    public final Paint bitmapPaint;
    public Rect bitmapBounds;
    public Bitmap bitmap;
    public int offsetX;
    public int offsetY;
    public int boundsLeft;
    public int boundsTop;
    public int boundsRight;
    public int boundsBottom;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public float linePosition;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public float bitmapHeight;
    public CharSequence text;
    public Layout.Alignment alignment;
    public int textColor;
    public int boxColor;
    public int backgroundColor;
    public int backgroundPadding;
    public int shadowType;
    public final float shadowRadius;
    public int shadowColor;
    public float defaultTextSize;
    public float bottomPadding;
    public StaticLayout staticLayout;
    public StaticLayout shadowLayout;

    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public float textSize;

    public final float shadowOffset;
    public final float outlineWidth;

    /**
     * hasText picks the mode. Text mode needs both staticLayout and shadowLayout and silently
     * draws nothing if either is null. Bitmap mode needs bitmap and bitmapBounds and throws if
     * either is null.
     */
    public final void draw(Canvas canvas, boolean hasText) {
        if (hasText) {
            StaticLayout layout = this.staticLayout;
            StaticLayout shadowLayout = this.shadowLayout;
            if (layout == null || shadowLayout == null) {
                return;
            }
            // All drawing is relative to offsetX and offsetY, and the saved count lets
            // restoreToCount undo the translate.
            int saveCount = canvas.save();
            canvas.translate(this.offsetX, this.offsetY);
            if (Color.alpha(this.backgroundColor) > 0) {
                this.backgroundPaint.setColor(this.backgroundColor);
                // The background widens the layout by backgroundPadding on each side and spans its
                // full height. It is drawn only when its colour has some alpha.
                canvas.drawRect(-this.backgroundPadding, 0.0f, layout.getWidth() + this.backgroundPadding, layout.getHeight(), this.backgroundPaint);
            }
            // Type 1 outlines the text: the shadow layout is stroked and filled in the shadow
            // colour at outlineWidth, and the main layout is then drawn on top in the text colour.
            if (this.shadowType == 1) {
                this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                this.textPaint.setStrokeWidth(this.outlineWidth);
                this.textPaint.setColor(this.shadowColor);
                this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                shadowLayout.draw(canvas);
            } else if (this.shadowType == 2) {
                TextPaint textPaint = this.textPaint;
                float f = this.shadowRadius;
                float f2 = this.shadowOffset;
                textPaint.setShadowLayer(f, f2, f2, this.shadowColor);
            } else if (this.shadowType == 3 || this.shadowType == 4) {
                boolean raised = this.shadowType == 3;
                int topColor = raised ? -1 : this.shadowColor;
                int bottomColor = raised ? this.shadowColor : -1;
                float offset = this.shadowRadius / 2.0f;
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                float f3 = -offset;
                this.textPaint.setShadowLayer(this.shadowRadius, f3, f3, topColor);
                shadowLayout.draw(canvas);
                this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, bottomColor);
            }
            // Colour and style are reset because type 1 left the paint stroking in the shadow
            // colour.
            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            layout.draw(canvas);
            // Clears the shadow layer so that later uses of the shared paint do not inherit it.
            this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(saveCount);
            return;
        }
        Objects.requireNonNull(this.bitmapBounds);
        Objects.requireNonNull(this.bitmap);
        // A null source rect draws the whole bitmap, scaled into bitmapBounds.
        canvas.drawBitmap(this.bitmap, (Rect) null, this.bitmapBounds, this.bitmapPaint);
    }

    public TextRenderer(Context context) {
        int[] attrs = new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
        TypedArray a = context.obtainStyledAttributes(null, attrs, 0, 0);
        this.lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();
        // The outline is 2 dp rounded to whole pixels, for example 480 dpi gives 6. Shadow radius
        // and offset reuse that same value.
        this.outlineWidth = Math.round(2.0f * ((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
        this.shadowRadius = this.outlineWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }
}
