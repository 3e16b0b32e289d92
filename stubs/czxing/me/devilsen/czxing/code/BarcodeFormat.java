// Stand-in for CZXing's BarcodeFormat (the scanner library's code types).
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    QR_CODE
}
