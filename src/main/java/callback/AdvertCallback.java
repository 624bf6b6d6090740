/*
 * Generic result callback: onSuccess receives the payload and onError a message.
 */
package callback;

public interface AdvertCallback<T> {

    void onSuccess(T data);

    void onError(String msg);
}
