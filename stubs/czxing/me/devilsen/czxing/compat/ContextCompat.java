// Stand-in for CZXing's ContextCompat (the scanner library's colour helper).
package me.devilsen.czxing.compat;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
