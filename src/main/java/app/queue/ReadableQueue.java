package app.queue;

public interface ReadableQueue<T> extends BaseQueue<T> {
    /**
     * Narrows poll to throw no checked exception, so callers need no try block.
     */
    @a9.g_2
    @Override
    T poll();
}
