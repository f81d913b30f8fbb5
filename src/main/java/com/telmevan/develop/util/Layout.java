/*
 * Marks a page class with its layout resource id; runtime retention lets reflection read it while
 * the app runs.
 */
package com.telmevan.develop.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实现功能: 页面布局注解，BaseActivity/BaseFragment 通过 LayoutUtils 读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
