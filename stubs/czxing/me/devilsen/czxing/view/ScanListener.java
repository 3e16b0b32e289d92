// Stand-in for CZXing's ScanListener (the scanner library's result callback).
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();
}
