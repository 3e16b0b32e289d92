package com.veltevik.utils;

import com.veltevik.util.PinyinUtils;

public class PinYinUtil {

    /**
     * The first letter of each character's pinyin, e.g. "张三" gives "zs"; other characters stay.
     */
    public static String getFirstSpell(String text) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            letters.append(PinyinUtils.getPingYin(text.substring(i, i + 1)).charAt(0));
        }
        return letters.toString();
    }
}
