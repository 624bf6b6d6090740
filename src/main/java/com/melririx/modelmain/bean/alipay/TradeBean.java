/*
 * Public string fields filled one by one by ResultBean from the nested trade response JSON.
 */
package com.melririx.modelmain.bean.alipay;

public class TradeBean {
    public String app_id;
    public String charset;
    public String code;
    public String msg;
    public String out_trade_no;
    public String seller_id;
    public String timestamp;
    public String total_amount;
    public String trade_no;
}
