/*
 * Holds one shared int constant, NONE, whose value is zero.
 */
package app.misc;

/**
 * 存储一些杂项常量的类
 */
public class MiscConstants {

    public static final int NONE = 0x00;

}
