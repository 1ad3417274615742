// Stand-in for BackgroundLibrary (not served here). The real inject() installs a layout inflater factory that turns
// bl_* XML attributes into drawables; this project's layouts use no bl_* attributes, so there is nothing to do.
package com.noober.background;

import android.content.Context;

public final class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
