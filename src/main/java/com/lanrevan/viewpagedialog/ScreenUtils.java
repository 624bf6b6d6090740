package com.lanrevan.viewpagedialog;

/**
 * ScreenUtil under the other name its callers use.
 */
public class ScreenUtils extends ScreenUtil {
}
