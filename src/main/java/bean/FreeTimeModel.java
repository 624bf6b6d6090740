/*
 * Both flags are nullable Integers with getters only, so comparing a getter with == 0 unboxes it
 * and throws NullPointerException when the value is null.
 */
package bean;

/**
 * The free flags of the ad/config server's app set: 0 means free.
 */
public class FreeTimeModel {

    private Integer wordFree;
    private Integer vipFree;

    public Integer getWordFree() {
        return wordFree;
    }

    public Integer getVipFree() {
        return vipFree;
    }

    @Override
    public String toString() {
        return "FreeTimeModel{wordFree=" + wordFree + ", vipFree=" + vipFree + "}";
    }
}
