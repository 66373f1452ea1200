// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scan frame drawn over the camera preview, with its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws only a white square outline, 65% of the shorter side, with the tip text below; BGAQRCode's
 * view also draws a shaded mask, corner marks and a moving scan line.
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.65f, l = (getWidth() - side) / 2, t = (getHeight() - side) / 2;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        canvas.drawRect(l, t, l + side, t + side, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(tipText, getWidth() / 2f, t + side + 28 * dp, paint);
    }
}
