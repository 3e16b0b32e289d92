/*
 * Static helpers that turn numbers and dash-separated strings into display text: prices with
 * exactly two decimals, and dash-separated parts padded to two digits.
 */
package com.veltevik.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormattingUtils {

    /**
     * @param price 小数点
     * @return 处理后的小数点
     */
    public static String solvePriceType(double price) {
        // Always two decimals without grouping, e.g. 3.5 gives "3.50"; the separator is always a
        // dot.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

    /**
     * Null or text without a dash gives an empty string; otherwise parts a-3-5 become a-03-05, the
     * first part is kept as is, four or more parts keep only the first two, and a non-numeric part
     * throws NumberFormatException.
     */
    public static String solveDateType(String date) {
        String dateNew = "";
        if (date != null) {
            String[] d = date.split("-");
            if (d.length > 1) {
                DecimalFormat df = new DecimalFormat("##");
                // Exactly two integer digits, so 7 gives 07 and 123 gives 23.
                df.setMaximumIntegerDigits(2);
                df.setMinimumIntegerDigits(2);
                d[1] = df.format(Integer.parseInt(d[1]));
                if (d.length == 3) {
                    d[2] = df.format(Integer.parseInt(d[2]));
                    dateNew = d[0] + "-" + d[1] + "-" + d[2];
                } else {
                    dateNew = d[0] + "-" + d[1];
                }
            }
        }
        return dateNew;
    }
}
