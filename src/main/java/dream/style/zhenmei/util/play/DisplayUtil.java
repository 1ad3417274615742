package dream.style.zhenmei.util.play;

/**
 * Unit conversion on the system display density.
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        return ViewUtil.dp2px(dp);
    }
}
