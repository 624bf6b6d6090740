package app.queue;

import w8.q;

public interface Acceptor<T> extends q<T> {
    /**
     * Reports whether this value is accepted; no other rule is declared.
     */
    boolean accepts(T value);
}
