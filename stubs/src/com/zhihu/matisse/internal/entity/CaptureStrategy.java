// Stand-in for Matisse (not served here): where a camera capture would be stored. Capture is not offered, so the
// arguments are not kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
