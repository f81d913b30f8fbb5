/*
 * Compares dotted version strings in two ways. compareVersionCode parses the first differing parts
 * as integers and answers whether the first version is newer. compareVersion compares parts as
 * digit strings and returns a signed difference. When all shared parts match, the version with
 * more parts counts as newer in both.
 */
package cn.lanvoza.zhongjunmall.utils;

public class VersionUpdateUtil {
    //比较版本号，前者较新返回true，否则返回false
    // version:前者，version2：后者
    public static boolean compareVersionCode(String version,String version2) {
        boolean newer = true;
        // A null first version is never newer.
        if (version != null) {
            String[] parts2 = version2.split("\\.");
            String[] parts = version.split("\\.");
            boolean partIsNewer = false;
            boolean partDiffers = false;
            // 以最短的版本号为基准循环比较
            int len = Math.min(parts.length, parts2.length);
            for (int i = 0; i < len; i++) {
                if (!parts2[i].equals(parts[i])) {
                    // 比较版本某一位置的数值大小
                    partIsNewer = (StrToInt(parts[i]) > StrToInt(parts2[i]));
                    partDiffers = true;
                    break;
                }
            }
            if (partDiffers) {
                newer = partIsNewer;
            } else {
                // When the shared parts are equal, "1.2.1" vs "1.2" and even "1.2.0" vs "1.2"
                // count as newer; identical versions do not.
                newer = (parts.length > parts2.length);
            }
        } else {
            newer = false;
        }
        return newer;
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, including null and empty strings.
     */
    public static int StrToInt(String str){
        int i=0;
        try {
            i= Integer.parseInt(str);
        }catch (Exception e){
        }
        return i;
    }

    public static int compareVersion(String verison1, String version2) throws Exception {
        if (verison1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String versionArray1[] = verison1.split("\\.");//注意此处为正则匹配，不能用"."；
        String versionArray2[] = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // diff keeps whichever comparison failed. A longer part is larger, so "10" beats "9"
        // without parsing; parts of equal length fall back to character order.
        while (idx < minLength
                && (diff = versionArray1[idx].length() - versionArray2[idx].length()) == 0//先比较长度
                && (diff = versionArray1[idx].compareTo(versionArray2[idx])) == 0) {//再比较字符
            ++idx;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        diff = (diff != 0) ? diff : versionArray1.length - versionArray2.length;
        return diff;

    }
}
