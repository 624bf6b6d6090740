/*
 * Parses a JSON string holding sign, sign_type and a nested alipay_trade_app_pay_response object,
 * copying nine string fields of that object into a TradeBean. All parsing happens in the
 * constructor; the setters only replace values afterward.
 */
package com.melririx.modelmain.bean.alipay;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {
    private TradeBean alipay_trade_app_pay_response;
    private String sign;
    private String sign_type;

    public ResultBean(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException on a missing key, so fields set before a failure keep
            // their values and later ones stay null.
            setSign(jsonObject.getString("sign"));
            setSign_type(jsonObject.getString("sign_type"));
            JSONObject jsonObjectResponse = jsonObject.getJSONObject("alipay_trade_app_pay_response");
            TradeBean bean = new TradeBean();
            bean.code = jsonObjectResponse.getString("code");
            bean.msg = jsonObjectResponse.getString("msg");
            bean.app_id = jsonObjectResponse.getString("app_id");
            bean.out_trade_no = jsonObjectResponse.getString("out_trade_no");
            bean.trade_no = jsonObjectResponse.getString("trade_no");
            bean.total_amount = jsonObjectResponse.getString("total_amount");
            bean.seller_id = jsonObjectResponse.getString("seller_id");
            bean.charset = jsonObjectResponse.getString("charset");
            bean.timestamp = jsonObjectResponse.getString("timestamp");
            // Attached only after all nine fields are read, so a missing key leaves this field
            // null rather than half filled.
            setAlipay_trade_app_pay_response(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TradeBean getAlipay_trade_app_pay_response() {
        return this.alipay_trade_app_pay_response;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSign_type() {
        return this.sign_type;
    }

    public void setAlipay_trade_app_pay_response(TradeBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
