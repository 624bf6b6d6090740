/*
 * Converts an untyped payment result, a Map of string values, into typed fields: resultStatus is
 * parsed to an int, result is handed to ResultBean for JSON parsing, and memo is kept as given.
 */
package com.melririx.modelmain.bean.alipay;

import java.util.Map;

public class AliPayResult {
    private String memo;
    private ResultBean result;
    private int resultStatus;

    public AliPayResult(Object payResult) {
        // The cast fails if payResult is not a Map; a missing or non-numeric resultStatus makes
        // parseInt throw, while "123" becomes 123.
        Map mapResult = (Map) payResult;
        setResultStatus(Integer.parseInt((String) mapResult.get("resultStatus")));
        setResult(new ResultBean((String) mapResult.get("result")));
        setMemo((String) mapResult.get("memo"));
    }

    public String getMemo() {
        return this.memo;
    }

    public ResultBean getResult() {
        return this.result;
    }

    public int getResultStatus() {
        return this.resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
