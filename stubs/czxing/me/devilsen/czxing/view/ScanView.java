// Stand-in for CZXing's ScanView (a camera scanner; no camera here): while scanning it reports the
// text of the system property veltevik.scan as a scanned QR code (half a second after scanning starts, as a
// camera reads frames; a code that is refused is read again), and a camera error when it is unset.
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanView extends FrameLayout {
    private ScanListener listener;
    private boolean scanning;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }

    public void openCamera() {
        if (System.getProperty("veltevik.scan") == null && listener != null) {
            post(listener::onOpenCameraError);
        }
    }

    public void startScan() {
        scanning = true;
        String text = System.getProperty("veltevik.scan");
        if (text != null) {
            postDelayed(() -> {
                if (scanning && listener != null) {
                    scanning = false;
                    listener.onScanSuccess(text, BarcodeFormat.QR_CODE);
                }
            }, 500);
        }
    }

    public void stopScan() {
        scanning = false;
    }

    public void closeCamera() {
        scanning = false;
    }

    public void onDestroy() {
        listener = null;
    }
}
