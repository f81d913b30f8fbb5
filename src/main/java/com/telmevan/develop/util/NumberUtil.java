/*
 * Parses number text leniently, checks money-style input and formats values to two decimals; every
 * string formatter goes through parseDouble and then the double formatDecimal.
 */
package com.telmevan.develop.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 实现功能: 数字解析与格式化
 */
public class NumberUtil {

    /**
     * Text that is empty or not a number parses as 0.
     */
    public static double parseDouble(String s) {
        try {
            // A null s throws on trim and is caught here, so null also parses as 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            // Text such as "3.7" fails integer parsing, is read as a double and truncated toward
            // zero, giving 3; null or non-numeric text gives 0.
            return (int) parseDouble(s);
        }
    }

    /**
     * A number with at most two decimals (an amount of money).
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d{1,2})?");
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal(double d) {
        // String.valueOf keeps the short decimal form of the double, so 2.675 rounds HALF_UP to
        // 2.68; new BigDecimal(2.675) would hold 2.67499… and give 2.67.
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(String s) {
        return formatDecimal(parseDouble(s));
    }

    public static String formatShow(String s) {
        return formatDecimal(s);
    }

    public static String formatDealAmount(String s) {
        return formatDecimal(s);
    }

    /**
     * 去掉多余的0和小数点: 12.50 → 12.5, 12.00 → 12
     */
    public static String subZeroAndDot(String s) {
        // Only text with a dot after its first character is trimmed, so "100" keeps its zeros.
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }
}
