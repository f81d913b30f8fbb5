/*
 * Time helpers for the app: millisecond differences, time-of-day comparisons built on
 * android.text.format.Time, a deadline check against the system clock, and current-time strings.
 * The time-of-day checks take TimeBean values. isBetweenTime first fills each Time with today's
 * date, so only the hour, minute and second supplied differ. The methods keep no state and can be
 * called in any order.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Returns end minus start in milliseconds; the result is negative when end comes first.
     */
    public static Long getTimeDiffer(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    /**
     * Both Time objects keep their default date fields, so only hour, minute and second decide the
     * result; it is true only when start is strictly earlier.
     */
    public static boolean compareTime(TimeBean start, TimeBean end) {
        Time mStart = new Time();
        mStart.hour = start.hour;
        mStart.minute = start.minute;
        mStart.second = start.second;
        Time mEnd = new Time();
        mEnd.hour = end.hour;
        mEnd.minute = end.minute;
        mEnd.second = end.second;
        return mStart.before(mEnd);
    }

    public static boolean compareCurTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long endtime = 0;
        try {
            // An unparseable string is caught below and leaves endtime at 0, which makes the
            // method return false.
            endtime = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("time", "截止时间：" + endtime + "，当前时间：" + System.currentTimeMillis());
        // True while the "yyyy-MM-dd HH:mm:ss" deadline is still in the future; the clock is read
        // separately for the log and for the comparison.
        return endtime > System.currentTimeMillis();
    }

    public static boolean isBetweenTime(TimeBean start, TimeBean end) {
        long curTime = System.currentTimeMillis();
        Time mNow = new Time();
        mNow.set(curTime);
        Time mStart = new Time();
        // Start and end copy today's date from the current time before their clock fields are
        // overwritten, so the window is today's hours. Both bounds are strict: with 09:00 to
        // 18:00, 12:30 gives true and exactly 09:00:00 gives false. A window whose end is earlier
        // than its start, such as 22:00 to 02:00, never contains now.
        mStart.set(curTime);
        mStart.hour = start.hour;
        mStart.minute = start.minute;
        mStart.second = start.second;
        Time mEnd = new Time();
        mEnd.set(curTime);
        mEnd.hour = end.hour;
        mEnd.minute = end.minute;
        mEnd.second = end.second;
        return mNow.after(mStart) && mNow.before(mEnd);
    }

    public static class TimeBean {
        int hour;
        int minute;
        int second;

        /**
         * Second stays 0.
         */
        public TimeBean(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public TimeBean(int hour, int minute, int second) {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }
    }

    /**
     * format is a SimpleDateFormat pattern, applied to the device's current time in its default
     * time zone.
     */
    public static String getCurrentTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    public static String getCurrentTimeAll() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTimeHMS() {
        return getCurrentTime("HH:mm:ss");
    }
}
