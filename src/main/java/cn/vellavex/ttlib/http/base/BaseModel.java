/*
 * Response wrapper whose fields have no setters here. isOk folds a null response and any code
 * other than 200 into false; for example, code 500 gives false.
 */
package cn.vellavex.ttlib.http.base;

/**
 * The ad/config server's envelope: code 200 means success, msg carries the error text and data the
 * payload.
 */
public class BaseModel<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public T getData() {
        return data;
    }

    public static boolean isOk(BaseModel<?> model) {
        return model != null && model.isSuccess();
    }

    @Override
    public String toString() {
        return "BaseModel{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
