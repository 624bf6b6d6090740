/*
 * Carries the parameters of a WeChat pay request: Gson fills the fields from JSON keys given by
 * the SerializedName annotations, and other code reads them through the getters. It implements
 * Serializable so instances can go through Java serialization.
 */
package com.melririx.modelmain.bean.alipay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayInfo implements Serializable {
    /**
     * Maps the lowercase JSON key appid to this field; without the annotation Gson would look for
     * appId and leave the field null.
     */
    @SerializedName("appid")
    private String appId;
    /**
     * extData, sign and signType carry no annotation, so Gson matches them by their exact field
     * names.
     */
    private String extData;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The JSON key is package, a Java keyword, so the field needs another name; the Sign=WXPay
     * default stays when the JSON has no package key.
     */
    @SerializedName("package")
    private String packageValue = "Sign=WXPay";
    private String sign;
    private String signType;
    @SerializedName("timestamp")
    private String timeStamp;

    public String getAppId() {
        return this.appId;
    }

    public String getExtData() {
        return this.extData;
    }

    public String getNonceStr() {
        return this.nonceStr;
    }

    public String getPackageValue() {
        return this.packageValue;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getPrepayId() {
        return this.prepayId;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSignType() {
        return this.signType;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Prints every field, sign included, in declaration order of the request parameters.
     */
    @Override
    public String toString() {
        return "WxPayInfo{appId='" + this.appId + "', partnerId='" + this.partnerId + "', prepayId='" + this.prepayId + "', packageValue='" + this.packageValue + "', nonceStr='" + this.nonceStr + "', timeStamp='" + this.timeStamp + "', sign='" + this.sign + "', extData='" + this.extData + "', signType='" + this.signType + "'}";
    }
}
