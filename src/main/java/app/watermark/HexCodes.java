/*
 * Holds one non-final static string, hexCode, which any class can reassign.
 */
package app.watermark;

public class HexCodes {

    public static String hexCode = "0x00";

}
