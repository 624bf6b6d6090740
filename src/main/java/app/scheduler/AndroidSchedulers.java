package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import w8.j0_2;

public final class AndroidSchedulers {

  /**
   * The holder class defers creating the main-looper Handler until first use.
   */
  public static final j0_2 MAIN_THREAD =
      y8.a_2.f(new Callable<j0_2>() {
        @Override public j0_2 call() throws Exception {
          return MainThreadHolder.scheduler;
        }
      });

  public static j0_2 mainThread() {
    return y8.a_2.g(MAIN_THREAD);
  }

  public static j0_2 from(Looper looper) {
    return fromAsync(looper, false);
  }

  @SuppressLint("NewApi")
  public static j0_2 fromAsync(Looper looper, boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");
    return new HandlerScheduler(new Handler(looper), async);
  }

  public AndroidSchedulers() {
    // Static access only; the constructor throws, so the class cannot be instantiated.
    throw new AssertionError("No instances.");
  }

  public static final class MainThreadHolder {
    /**
     * Class-loading rules initialise this only when MainThreadHolder is first accessed.
     */
    public static final j0_2 scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
