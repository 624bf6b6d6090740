/*
 * Provides RxJava schedulers that post work to Android Handlers. MAIN_THREAD comes from
 * RxAndroidPlugins.initMainThreadScheduler, whose callable reads MainThreadHolder.scheduler, a
 * HandlerScheduler on the main looper. mainThread passes it through the plugin hook on every call,
 * while from and fromAsync wrap the given Looper in a new Handler.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class AndroidSchedulers {

  public static final Scheduler MAIN_THREAD =
      RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
          return MainThreadHolder.scheduler;
        }
      });

  public static Scheduler mainThread() {
    return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  public static Scheduler from(Looper looper) {
    return fromAsync(looper, false);
  }

  @SuppressLint("NewApi")
  public static Scheduler fromAsync(Looper looper, boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");
    return new HandlerScheduler(new Handler(looper), async);
  }

  /**
   * The constructor is public but always throws, so no instance can be built.
   */
  public AndroidSchedulers() {
    throw new AssertionError("No instances.");
  }

  public static final class MainThreadHolder {
    public static final Scheduler scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
