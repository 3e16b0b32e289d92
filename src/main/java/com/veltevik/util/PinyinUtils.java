/*
 * Converts text to lowercase, toneless pinyin with pinyin4j, one character at a time.
 */
package com.veltevik.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Pinyin of each Chinese character, lower case without tones ("晴天" gives "qingtian"); other
     * characters are kept.
     */
    public static String getPingYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Characters with no pinyin get null or an empty array and are copied as they are.
                // For characters with several readings, only the first reading is used.
                pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed above, so this checked exception is rethrown as an unchecked
                // one.
                throw new IllegalStateException(e);
            }
        }
        return pinyin.toString();
    }
}
