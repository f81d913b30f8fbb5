/*
 * Builds SpannableStrings for prices and two-part labels. The text is concatenated first, then
 * color or absolute-size spans are laid over the second part, so the first part keeps the
 * TextView's own styling. Amounts pass through NumberUtil.formatDecimal before the spans are
 * measured, so each span ends where the formatted text ends.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.telmevan.develop.util.NumberUtil;

public class PriceShowUtils {
    //带￥的固定大小的文本
    public static SpannableString priceWithIcon(String str,String icon,int textSize){
        String data = NumberUtil.formatDecimal(str) + icon;
        SpannableString spannableString = new SpannableString("￥" + data);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        // The ￥ sign is one character, so [1, data.length()+1) covers everything after it: a
        // 5-character data gives a 6-character string and a span from 1 to 6. The true flag makes
        // textSize a dip value.
        spannableString.setSpan(sizeSpan,1,data.length()+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //两个文字段，颜色不一样，字体大小一样
    public static SpannableString linkTwoColorStrSameSize(String str1, String str2, int colorId){
        SpannableString spannableString = new SpannableString(str1+str2);
        // colorId is used as the ARGB color itself, and only str2 gets it.
        spannableString.setSpan(new ForegroundColorSpan(colorId), str1.length(), (str1+str2).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //两个文字段，颜色不一样，字体大小也不一样。包含是否是金钱类型
    public static SpannableString linkTwoColorStrTwoSize(String str1, String str2, boolean isMoney, int colorId, int textSize){
        String splicing;
        if(isMoney){
            splicing = str1 + NumberUtil.formatDecimal(str2);
        }else {
            splicing = str1 + str2;
        }
        SpannableString spannableString = new SpannableString(splicing);
        // Both spans start where str1 ends and run to the end of the formatted text.
        spannableString.setSpan(new ForegroundColorSpan(colorId), str1.length(), (splicing).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(sizeSpan,str1.length(),splicing.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
