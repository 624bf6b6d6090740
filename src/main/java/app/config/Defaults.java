/*
 * Holds a single public static integer constant whose value is zero.
 */
package app.config;

public class Defaults {


    public static final int DEFAULT_VALUE = 0;
}
