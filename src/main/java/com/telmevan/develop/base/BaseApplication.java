/*
 * Application that initialises ToastUtils and HttpUtil at startup and keeps a static set of live
 * activities. BaseActivity adds to the set in onCreate and removes from it in onDestroy. Each add
 * or remove prints the current set to standard output.
 */
package com.telmevan.develop.base;

import android.app.Activity;
import android.app.Application;

import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BaseApplication extends Application{
    /**
     * A HashSet, so printout order is unspecified and an activity added twice is held once.
     */
    public static Set<Activity> activitySet = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        HttpUtil.init();
    }

    public static void addActivity(Activity activity){
        activitySet.add(activity);
        printActivity();
    }

    public static void removeActivity(Activity activity){
        activitySet.remove(activity);
        printActivity();
    }

    private static void printActivity(){
        System.out.print("当前存在页面:");
        if(activitySet.size() > 0) {
            Iterator<Activity> iterator = activitySet.iterator();
            while(iterator.hasNext()) {
                System.out.print(iterator.next() + "，");
            }
        }
        System.out.println();
    }

}
