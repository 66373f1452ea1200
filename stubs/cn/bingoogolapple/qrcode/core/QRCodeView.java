// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scanner view. The camera is a device this host lacks, so this keeps its
// state (camera open, scan frame shown, recognising) and takes frames through decodeQRCode(Bitmap): while recognising, a frame
// whose code decodes ends recognition and hands the text to the delegate (startSpot starts the next round), as a camera frame would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen, spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public ScanBoxView getScanBoxView() { return scanBoxView; }

    /** Opens the (simulated) camera preview; nothing is recognised until startSpot. */
    public void startCamera() {
        cameraOpen = true;
        setBackgroundColor(Color.BLACK);
    }

    /** Closes the preview, hides the scan frame and stops recognising. */
    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
        scanBoxView.setVisibility(View.GONE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void showScanRect() { scanBoxView.setVisibility(View.VISIBLE); }

    /** Starts recognising, opening the preview and showing the frame when they are not yet. */
    public void startSpot() {
        if (!cameraOpen) startCamera();
        showScanRect();
        spotting = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A camera frame: decoded only while recognising; a frame without a readable code is passed over. */
    public void decodeQRCode(Bitmap frame) {
        if (!cameraOpen || !spotting || frame == null) return;
        String text = processBitmapData(frame);
        if (TextUtils.isEmpty(text)) return;
        spotting = false;
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }

    /** The text of the code in the bitmap, or null when none is found. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
