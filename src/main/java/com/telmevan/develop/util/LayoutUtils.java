package com.telmevan.develop.util;

/**
 * 实现功能: 读取页面类上的 @Layout 布局id
 */
public class LayoutUtils {

    /**
     * Returns the layout id of the nearest class (or superclass) annotated with @Layout, else 0.
     */
    public static int LayoutInflater(Object page) {
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout.value();
            }
        }
        return 0;
    }
}
