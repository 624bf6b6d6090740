/*
 * Holds the two ids, fixed in the constructor; the class has no getters.
 */
package bean;

/**
 * Reports that advert aid of channel cid was viewed.
 */
public class InfoViewRequest {

    private final String cid;
    private final String aid;

    public InfoViewRequest(String cid, String aid) {
        this.cid = cid;
        this.aid = aid;
    }
}
