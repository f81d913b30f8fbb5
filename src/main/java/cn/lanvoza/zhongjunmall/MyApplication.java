/*
 * The static instance is null until onCreate finishes the base class setup and stores this;
 * getInstance only reads that field.
 */
package cn.lanvoza.zhongjunmall;

import com.telmevan.develop.base.BaseApplication;

/**
 * 应用入口：保存应用实例供工具类取上下文
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
