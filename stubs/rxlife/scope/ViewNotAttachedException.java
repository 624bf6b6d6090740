package rxlife.scope;

/**
 * Stand-in for RxLife's exception (RxLife is not served): thrown by ViewAttachScope when a stream
 * is bound to a view that is not attached to a window.
 */
public class ViewNotAttachedException extends RuntimeException {

    public ViewNotAttachedException(String message) {
        super(message);
    }
}
