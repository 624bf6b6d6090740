/*
 * Plain value holder for an order's link, integer order id and trade number; toString joins all
 * three into one readable line.
 */
package com.melririx.modelmain.bean.alipay;

public class AliPay {
    private String link;
    /**
     * Kept as an int, so an id outside int range cannot be stored here.
     */
    private int order_id;
    private String trade_no;

    public String getLink() {
        return this.link;
    }

    public int getOrder_id() {
        return this.order_id;
    }

    public String getTrade_no() {
        return this.trade_no;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    @Override
    public String toString() {
        return "AliPay{link='" + this.link + "', order_id=" + this.order_id + ", trade_no='" + this.trade_no + "'}";
    }
}
