/*
 * Holds the paints and scratch gradient arrays for drawing a fading shadow. Three colours of one
 * base hue are derived at alphas 68, 20 and 0, and the strongest is used for the fill.
 */
package app.view.paint;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    public final Path path = new Path();
    public Paint edgePaint;
    public final Paint fillPaint;
    public final Paint cornerPaint;
    public final Paint cornerEdgePaint;
    /**
     * These arrays are static, so every instance shares them. The positions arrays give the colour
     * stops, three for the shadow and four for the gradient.
     */
    public static final int[] tmpShadowColors = new int[3];
    public static final float[] shadowPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] tmpGradientColors = new int[4];
    public static final float[] gradientPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public int startAlpha, midAlpha, endAlpha;

    public ShadowRenderer() {
        this.edgePaint = new Paint();
        this.fillPaint = new Paint();
        this.setBaseColor(-16777216);
        this.edgePaint.setColor(0);
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // The copy constructor gives cornerEdgePaint the same flags and fill style as cornerPaint.
        this.cornerEdgePaint = new Paint(this.cornerPaint);
    }

    /**
     * Only the alpha byte is replaced: each colour keeps the base RGB, and fillPaint is refreshed
     * to the 68-alpha colour.
     */
    public void setBaseColor(int baseColor) {
        this.startAlpha = ColorUtils.setAlphaComponent(baseColor, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(baseColor, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(baseColor, 0);
        this.fillPaint.setColor(this.startAlpha);
    }
}
