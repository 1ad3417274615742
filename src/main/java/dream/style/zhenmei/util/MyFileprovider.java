package dream.style.zhenmei.util;

import androidx.core.content.FileProvider;

/**
 * FileProvider for camera captures; its authority is this class's full name.
 */
public class MyFileprovider extends FileProvider {
}
