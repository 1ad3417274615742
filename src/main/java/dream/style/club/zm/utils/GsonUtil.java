package dream.style.club.zm.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the whole app (Gson is thread-safe).
 */
public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
