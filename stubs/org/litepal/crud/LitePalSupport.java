/*
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served): the base of stored models. save
 * inserts the model as a new row, or updates its row once it has one.
 */
package org.litepal.crud;

public class LitePalSupport {

    /**
     * The id of the model's row; 0 until it is saved.
     */
    long baseObjId;

    public boolean save() {
        try {
            DataHandler.save(this);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
