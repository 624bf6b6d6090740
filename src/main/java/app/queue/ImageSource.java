package app.queue;

public interface ImageSource {
    /**
     * Unlike the other source interfaces, this is not generic; it returns io.reactivex.CompletableSource.
     */
    io.reactivex.CompletableSource source();
}
