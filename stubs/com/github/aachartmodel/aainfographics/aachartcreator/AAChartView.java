// Stand-in for AAChartCore (com.github.aachartmodel): the chart view (a web renderer in the library) as a plain View that keeps the
// last options given (chart type, categories, series data; readable through getChartOptions()) and draws them with Canvas.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's web chart, this view never animates, answers no touches and shows no
 * tooltip, title, y-axis title or data labels; stacking is applied to column charts only, whereas
 * Highcharts also stacks area and line series.
 */
public class AAChartView extends View {
    private static final int[] PALETTE = {0xFF7CB5EC, 0xFF434348, 0xFF90ED7D, 0xFFF7A35C};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private AAOptions options;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(model));
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        invalidate();
    }

    /** The options last drawn, or null before the first draw call. */
    public AAOptions getChartOptions() { return options; }

    private static int color(Object c, int fallback) {
        try { return c instanceof String ? Color.parseColor((String) c) : fallback; } catch (IllegalArgumentException e) { return fallback; }
    }

    private static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : Double.NaN; }

    /** An entry as [low, high]: a number gives [v, v], a [min, max] pair gives itself; null or anything else gives null. */
    private static double[] range(Object o) {
        if (o instanceof Number) return new double[]{num(o), num(o)};
        if (o instanceof Object[] && ((Object[]) o).length >= 2) {
            double a = num(((Object[]) o)[0]), b = num(((Object[]) o)[1]);
            return Double.isNaN(a) || Double.isNaN(b) ? null : new double[]{Math.min(a, b), Math.max(a, b)};
        }
        return null;
    }

    private int seriesColor(int i) {
        Object[] cs = options.colors;
        return cs != null && cs.length > 0 ? color(cs[i % cs.length], PALETTE[i % PALETTE.length]) : PALETTE[i % PALETTE.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (options == null) return;
        canvas.drawColor(color(options.backgroundColor, Color.WHITE));
        List<AASeriesElement> list = new ArrayList<>();
        if (options.series != null) for (Object o : options.series) if (o instanceof AASeriesElement) list.add((AASeriesElement) o);
        AASeriesElement[] series = list.toArray(new AASeriesElement[0]);
        if (series.length == 0 || getWidth() == 0 || getHeight() == 0) return;
        paint.setTextSize(10 * dp);
        if (options.chartType == AAChartType.Pie) { drawPie(canvas, series[0]); return; }
        String[] cats = options.categories == null ? new String[0] : options.categories;
        int n = cats.length;
        for (AASeriesElement s : series) if (s.data != null) n = Math.max(n, s.data.length);
        if (n == 0) return;
        boolean stacked = options.stacking != null && options.chartType == AAChartType.Column;
        double lo = 0, hi = 0;
        double[] stack = new double[n];
        for (AASeriesElement s : series) {
            for (int j = 0; s.data != null && j < s.data.length; j++) {
                double[] r = range(s.data[j]);
                if (r == null) continue;
                if (stacked) { stack[j] += r[1]; hi = Math.max(hi, stack[j]); } else hi = Math.max(hi, r[1]);
                lo = Math.min(lo, r[0]);
            }
        }
        if (options.yAxisMin != null) lo = options.yAxisMin.doubleValue();
        if (options.yAxisMax != null) hi = options.yAxisMax.doubleValue();
        if (hi <= lo) hi = lo + 1;
        float left = 32 * dp, top = 8 * dp, right = getWidth() - 8 * dp, bottom = getHeight() - 20 * dp;
        float slot = (right - left) / n;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(Color.GRAY);
        for (int k = 0; k <= 2; k++) {
            double v = lo + (hi - lo) * k / 2;
            // Only three y-axis labels are drawn (bottom, middle, top), where the library lets
            // Highcharts choose its own ticks.
            canvas.drawText(String.valueOf(Math.round(v * 10) / 10.0).replaceAll("\\.0$", ""), 2 * dp, y(v, lo, hi, top, bottom) + 4 * dp, paint);
        }
        int step = options.xAxisTickInterval != null ? Math.max(1, options.xAxisTickInterval.intValue()) : Math.max(1, (int) Math.ceil(n / 7.0));
        for (int j = 0; j < cats.length; j += step) canvas.drawText(cats[j], left + j * slot, getHeight() - 6 * dp, paint);
        stack = new double[n];
        float radius = 3 * dp;
        for (int i = 0; i < series.length; i++) {
            Object[] data = series[i].data;
            if (data == null) continue;
            paint.setColor(seriesColor(i));
            paint.setStrokeWidth((series[i].lineWidth == null ? 2 : series[i].lineWidth.floatValue()) * dp);
            float px = Float.NaN, py = Float.NaN;
            for (int j = 0; j < data.length; j++) {
                double[] r = range(data[j]);
                if (r == null) { px = Float.NaN; continue; }
                float cx = left + (j + 0.5f) * slot;
                AAChartType type = options.chartType == null ? AAChartType.Line : options.chartType;
                if (type == AAChartType.Column || type == AAChartType.Columnrange) {
                    double from = type == AAChartType.Columnrange ? r[0] : stacked ? stack[j] : Math.max(lo, 0);
                    double to = type == AAChartType.Columnrange ? r[1] : stacked ? stack[j] + r[1] : r[1];
                    if (stacked) stack[j] = to;
                    float w = stacked || type == AAChartType.Columnrange ? slot * 0.5f : slot * 0.6f / series.length;
                    float x0 = stacked || type == AAChartType.Columnrange ? cx - w / 2 : left + j * slot + slot * 0.2f + i * w;
                    canvas.drawRect(x0, y(to, lo, hi, top, bottom), x0 + w, y(from, lo, hi, top, bottom), paint);
                    continue;
                }
                float cy = y(r[1], lo, hi, top, bottom);
                canvas.drawCircle(cx, cy, radius, paint);
                if (type == AAChartType.Scatter) continue;
                if (!Float.isNaN(px)) {
                    canvas.drawLine(px, py, cx, cy, paint);
                    // Area and areaspline both fill under straight segments here; the library
                    // draws an areaspline as a smooth curve.
                    if (type == AAChartType.Area || type == AAChartType.Areaspline) {
                        Path p = new Path();
                        p.moveTo(px, py); p.lineTo(cx, cy); p.lineTo(cx, bottom); p.lineTo(px, bottom); p.close();
                        int c = paint.getColor();
                        paint.setColor((c & 0x00FFFFFF) | 0x40000000);
                        canvas.drawPath(p, paint);
                        paint.setColor(c);
                    }
                }
                px = cx; py = cy;
            }
        }
    }

    private static float y(double v, double lo, double hi, float top, float bottom) {
        double t = (Math.min(Math.max(v, lo), hi) - lo) / (hi - lo);
        return (float) (bottom - t * (bottom - top));
    }

    /** Pie entries are [name, value] pairs; each gets a slice in its colour and a legend line. */
    private void drawPie(Canvas canvas, AASeriesElement s) {
        if (s.data == null) return;
        double total = 0;
        for (Object o : s.data) if (o instanceof Object[] && ((Object[]) o).length >= 2 && num(((Object[]) o)[1]) > 0) total += num(((Object[]) o)[1]);
        float size = Math.min(getWidth() * 0.6f, getHeight() - 16 * dp), x = (getWidth() - size) / 2, yTop = 8 * dp;
        RectF oval = new RectF(x, yTop, x + size, yTop + size);
        float start = -90;
        for (int i = 0; i < s.data.length; i++) {
            if (!(s.data[i] instanceof Object[]) || ((Object[]) s.data[i]).length < 2) continue;
            Object[] e = (Object[]) s.data[i];
            double v = num(e[1]);
            paint.setColor(seriesColor(i));
            if (total > 0 && v > 0) {
                float sweep = (float) (v / total * 360);
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
            canvas.drawText(e[0] + " " + (Double.isNaN(v) ? "-" : String.valueOf(e[1])), 4 * dp, yTop + (i + 1) * 14 * dp, paint);
        }
    }
}
