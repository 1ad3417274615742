// Stand-in for AndroidAutoSize (not served here): lets a page choose its design size (read by nobody here, no screen adaptation runs).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
