package dream.style.zhenmei.util.play;

import dream.style.club.zm.data.NetDo;

/**
 * Password encryption before upload; the one RSA helper is NetDo.toRSA.
 */
public class EncryptUtils {

    public static String toRSA(String text) {
        return NetDo.toRSA(text);
    }
}
