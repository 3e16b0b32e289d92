// Stand-in for PhotoView's (com.bm.library) Info: the code only declares a field of this type.
package com.bm.library;

public class Info {
}
