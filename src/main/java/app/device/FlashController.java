/*
 * toggle and turnOff set the torch directly. startSos posts a self-rescheduling Runnable on a
 * main-looper Handler that walks an 18-step cycle of on and off phases. Two things stop the loop
 * together: stopSos clears sosRunning so a run already dequeued exits, and it removes the pending
 * post. torchOn holds only the last state that was set without error.
 */
package app.device;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Torch of the back camera through CameraManager.setTorchMode, and an SOS signal in Morse
 * (··· ——— ···) repeated until stopSos.
 */
public class FlashController {
    /**
     * One Morse unit in ms: a dot is 1 unit on, a dash 3, the gap inside a letter 1, between
     * letters 3 and before the signal repeats 7.
     */
    public static final long UNIT_MS = 200;
    /**
     * These are the symbol lengths in units: three dots, three dashes, then three dots.
     */
    private static final int[] SOS = {1, 1, 1, 3, 3, 3, 1, 1, 1};

    public final CameraManager cameraManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean torchOn = false;
    public boolean sosRunning = false;
    public int sosStep = 0;

    public FlashController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void toggle() {
        setTorch(!torchOn);
    }

    public void turnOff() {
        stopSos();
        setTorch(false);
    }

    public void startSos() {
        // Removing the pending post first keeps a repeated startSos from running two loops at
        // once.
        handler.removeCallbacks(sosTask);
        sosRunning = true;
        sosStep = 0;
        handler.post(sosTask);
    }

    public void stopSos() {
        sosRunning = false;
        handler.removeCallbacks(sosTask);
        setTorch(false);
    }

    /**
     * Even steps light the torch for the symbol's length; odd steps are the gap after it.
     */
    private final Runnable sosTask = new Runnable() {
        @Override
        public void run() {
            if (!sosRunning) {
                return;
            }
            // For example, step 5 is the gap after symbol 2, a letter end, so it lasts 600 ms, and
            // step 17 is the 1400 ms pause before the repeat. A full cycle is 15 units lit plus 19
            // units of gaps, which is 34 units or 6800 ms.
            int symbol = sosStep / 2;
            long delay;
            if (sosStep % 2 == 0) {
                setTorch(true);
                delay = SOS[symbol] * UNIT_MS;
            } else {
                setTorch(false);
                boolean last = symbol == SOS.length - 1;
                boolean letterEnd = symbol == 2 || symbol == 5;
                delay = (last ? 7 : letterEnd ? 3 : 1) * UNIT_MS;
            }
            // After step 17 the counter wraps back to 0, so the signal repeats.
            sosStep = (sosStep + 1) % (SOS.length * 2);
            handler.postDelayed(this, delay);
        }
    };

    public void setTorch(boolean on) {
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // This uses the first camera id the system lists.
            cameraManager.setTorchMode(ids[0], on);
            // torchOn changes only when setTorchMode returns normally, so after a failure toggle
            // aims at the same target again.
            torchOn = on;
        } catch (CameraAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
