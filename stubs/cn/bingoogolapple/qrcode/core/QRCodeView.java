// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A code scanner view. Without a camera here, frames come in through {@link #decodeQRCode(Bitmap)}:
 * while the view is spotting, a frame holding a code is decoded and handed to the delegate, and
 * spotting stops until {@link #startSpot()} is called again.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private final ScanBoxView scanBoxView;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setTipText("将二维码/条码放入框内，即可自动扫描");
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        flashOn = false;
    }

    public void startSpot() {
        if (!cameraOn) startCamera();
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        if (cameraOn) flashOn = true;
    }

    public void closeFlashlight() {
        flashOn = false;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes a frame; a code found while spotting goes to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        if (!spotting) return;
        String result = processBitmapData(bitmap);
        if (result != null && mDelegate != null) {
            spotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
