/*
 * Joins strings and builds SpannableStrings for prices and two-part labels. join appends each item
 * plus the separator and then cuts one character off the end, while joinAndLast keeps the trailing
 * separator. The span builders concatenate their parts before laying color or absolute-size spans
 * over the second part. All methods are static and keep no state.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.telmevan.develop.util.NumberUtil;

import java.util.List;

public class StringUtil {

    public static String join(String separator, String... strings) {
        StringBuilder sb = new StringBuilder();
        // A null element is appended as "null".
        for (String name : strings)
            sb.append(name + separator);
        int index = sb.length();
        String outputString = "";
        // Only one character is removed, so a one-character separator vanishes fully: join(",",
        // "a", "b") builds "a,b," and returns "a,b". With ", " the result is "a, b,". No items
        // give "".
        if (index > 0)
            outputString = sb.substring(0, index - 1);

        return outputString;
    }

    public static String join(String separator, List<String> list) {
        StringBuilder sb = new StringBuilder();
        // A null list is treated as empty and yields "".
        if (list != null) {
            for (String name : list)
                sb.append(name + separator);
        }
        int index = sb.length();
        String outputString = "";
        if (index > 0)
            outputString = sb.substring(0, index - 1);
        return outputString;
    }

    public static String joinAndLast(String separator, List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String name : list)
                sb.append(name + separator);
        }
        // The separator stays after the last item: [a, b] with ";" gives "a;b;".
        return sb.toString();
    }

    //带￥的固定大小的文本
    public static SpannableString priceWithIcon(String str, String icon, int textSize) {
        String data = NumberUtil.formatDecimal(str) + icon;
        SpannableString spannableString = new SpannableString("￥" + data);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        // The ￥ sign occupies index 0, so the dip-sized span covers only the formatted amount and
        // the icon.
        spannableString.setSpan(sizeSpan, 1, data.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //两个文字段，颜色不一样，字体大小一样
    public static SpannableString linkTwoColorStrSameSize(String str1, String str2, int colorId) {
        SpannableString spannableString = new SpannableString(str1 + str2);
        // colorId is applied directly to str2 as the ARGB color.
        spannableString.setSpan(new ForegroundColorSpan(colorId), str1.length(), (str1 + str2).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //两个文字段，颜色一样，字体大小不一样
    public static SpannableString linkSameColorStrTwoSize(String str1, String str2, int textSize) {
        SpannableString spannableString = new SpannableString(str1 + str2);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        // Only str2 is resized; str1 keeps the view's text size.
        spannableString.setSpan(sizeSpan, str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    //两个文字段，颜色不一样，字体大小也不一样。包含是否是金钱类型
    public static SpannableString linkTwoColorStrTwoSize(String str1, String str2, boolean isMoney, int colorId, int textSize) {
        String splicing;
        if (isMoney) {
            // When isMoney is set, str2 is reformatted before the length is taken, so the spans
            // end where the formatted amount ends.
            splicing = str1 + NumberUtil.formatDecimal(str2);
        } else {
            splicing = str1 + str2;
        }
        SpannableString spannableString = new SpannableString(splicing);
        spannableString.setSpan(new ForegroundColorSpan(colorId), str1.length(), (splicing).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(sizeSpan, str1.length(), splicing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
