package app.queue;

public interface StreamSource<T> {
    /**
     * Returns a type from package xc, not w8 like the other sources.
     */
    xc.o_2<T> source();
}
