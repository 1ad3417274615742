/*
 * Replaces four bracketed English tags with Chinese text in sequence; a null message throws
 * NullPointerException.
 */
package com.landaria.echatsdk.utils;

public class MessageTagLocalizer {


    public static String localizeMessageTags(String message) {
        return message.replace("[image]", "[图片]")
                .replace("[file]", "[文件]")
                .replace("[url]", "给您推送了一个链接")
                .replace("[face]", "[表情]");
    }
}
