package dream.style.zhenmei.util;

import java.util.HashMap;

/**
 * Request-map helpers shared by the paged lists.
 */
public class CommonUtils {

    public static HashMap<String, Object> getObjectRequestHashMap() {
        return new HashMap<>();
    }

    /**
     * Moves the "page" entry on by one. A missing or non-numeric page counts as 1, so the next
     * request asks for page 2.
     */
    public static void hashObjectMapPageAddOne(HashMap<String, Object> map) {
        Object page = map.get("page");
        int current = 1;
        if (page instanceof Number) {
            current = ((Number) page).intValue();
        } else if (page != null) {
            try {
                current = Integer.parseInt(page.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        map.put("page", current + 1);
    }
}
