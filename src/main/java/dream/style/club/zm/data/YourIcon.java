/*
 * Holds parallel tables for a grid. Icon and name resource ids are set as whole arrays, Activity
 * classes are appended one call at a time, and all three are read by position.
 */
package dream.style.club.zm.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A grid table: icon and name resources by position, plus the screens the grid opens.
 */
public class YourIcon {
    private int[] icons = new int[0];
    private int[] names = new int[0];
    private final List<Class<? extends Activity>> classes = new ArrayList<>();

    public void addIcons(int[] icons) {
        // Replaces the array rather than adding to it, and keeps the caller's array itself, not a
        // copy.
        this.icons = icons;
    }

    public void addNames(int[] names) {
        this.names = names;
    }

    @SafeVarargs
    public final void addClass(Class<? extends Activity>... classes) {
        // Appends, so calling addClass twice extends the list.
        this.classes.addAll(Arrays.asList(classes));
    }

    public int getIconId(int position) {
        return icons[position];
    }

    public int getNameId(int position) {
        return names[position];
    }

    public Class<? extends Activity> getClazz(int index) {
        return classes.get(index);
    }

    public int size() {
        // Counts icons only; every position below this size needs a matching entry in names and
        // classes, or getNameId and getClazz throw.
        return icons.length;
    }
}
