/*
 * Builds cache file names for video URLs. A URL whose last dot lies past index 18 keeps its tail
 * from 18 characters before that dot. Any other URL becomes its MD5 plus any short extension.
 */
package dream.style.zhenmei.main.video;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int last_spot = url.lastIndexOf('.');
        // Example: with the last dot at index 40, the name is the URL from index 22 on, which is
        // 18 characters, the dot and the rest.
        if (url.length() > 18 && last_spot > 18) {
            StringBuffer sb = new StringBuffer(url);
            return sb.substring(last_spot - 18);
        }
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only if the dot follows the last slash and at most four characters
        // come after it: dotIndex + 6 > length means length - dotIndex - 1 ≤ 4.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }

}
