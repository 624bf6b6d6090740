package app.queue;

public interface ImageSource {
    /**
     * Unlike the other source interfaces, this is not generic; it returns w8.i_2.
     */
    w8.i_2 source();
}
