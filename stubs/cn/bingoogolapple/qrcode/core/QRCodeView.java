// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The scanner view. There is no camera here: a picture handed to {@link #decodeQRCode(Bitmap)} or
 * {@link #decodeQRCode(String)} is decoded in the background, and the result goes to
 * {@link Delegate#onScanQRCodeSuccess(String)} on the main thread (null when nothing could be
 * read), as the library does for pictures. The camera calls only keep their state.
 */
public abstract class QRCodeView extends RelativeLayout {

    /** The scanner's callbacks. */
    public interface Delegate {
        /** A code was read (null when a picture held none). */
        void onScanQRCodeSuccess(String result);

        /** The camera's surroundings turned dark or light again. */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected ScanBoxView mScanBoxView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBoxView.setVisibility(GONE);
    }

    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture at [picturePath] and reports the result to the delegate. */
    public void decodeQRCode(String picturePath) {
        decodeInBackground(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            return bitmap == null ? null : processBitmapData(bitmap);
        });
    }

    /** Decodes [bitmap] and reports the result to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        decodeInBackground(() -> processBitmapData(bitmap));
    }

    private interface Decode {
        String run();
    }

    private void decodeInBackground(Decode decode) {
        Thread thread = new Thread(() -> {
            String result;
            try {
                result = decode.run();
            } catch (RuntimeException e) {
                result = null;
            }
            final String text = result;
            main.post(() -> {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(text);
            });
        }, "qrcode-decode");
        thread.setDaemon(true);
        thread.start();
    }

    /** The text of the code in [bitmap], or null when none can be read. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
