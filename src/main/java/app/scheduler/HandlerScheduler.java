package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import b9.d_2;

import java.util.concurrent.TimeUnit;

import w8.j0_2;

/**
 * Work runs on the given Handler's thread, and its message queue delivers the delays.
 */
public final class HandlerScheduler extends j0_2 {
  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override public j0_2.c_2 c() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override public b9.c_2 f(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = l9.a_2.b0(run);
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // A message obtained with a callback makes the Handler run scheduled directly instead of
    // handleMessage.
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // The delay is converted to whole milliseconds. Disposing the returned value removes the
    // callback.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    return scheduled;
  }

  public static final class HandlerWorker extends j0_2.c_2 {
    public final Handler handler;
    public final boolean async;

    /**
     * volatile, so a dispose() on another thread is seen by c() without locking.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public b9.c_2 c(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing and returns d_2.a().
      if (disposed) {
        return d_2.a();
      }

      run = l9.a_2.b0(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return d_2.a();
      }

      return scheduled;
    }

    /**
     * The flag is set first, so a concurrent c() either sees it before posting or removes its own
     * message in its re-check.
     */
    @Override public void dispose() {
      disposed = true;
      // Removes every pending message that carries this worker as obj, in one call.
      handler.removeCallbacksAndMessages(this);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, b9.c_2 {
    public final Handler handler;
    public final Runnable delegate;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public void dispose() {
      // Removes all pending posts of this runnable on the handler.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        // Throwables from the task are handed to l9.a_2.Y instead of reaching the Looper.
        l9.a_2.Y(t);
      }
    }
  }
}
