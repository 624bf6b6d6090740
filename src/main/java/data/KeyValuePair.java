/*
 * Mutable holder for one key string and one value string, both public and initialized non-null.
 */
package data;

public class KeyValuePair {
    public String key = "";
    public String value = "";
}
