package keypad;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.melririx.worksite.R;

import java.util.HashMap;
import java.util.Vector;

/***************************** 语音播报 *******************************/
public class SoundPlayer {

	public static String logTag = "c";
	/**
	 * Only the length of this array is used here: 18 sets the pool's maximum simultaneous streams.
	 */
	public final static String[] soundNames = { "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "0", "AC", "DEL", "+", "\u00D7", "\u2212",
			"\u00F7", "=", "." };
	public final static int[] soundResIds = { R.raw.one, R.raw.two,
			R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven,
			R.raw.eight, R.raw.nine, R.raw.zero, R.raw.ac, R.raw.del,
			R.raw.plus, R.raw.mul, R.raw.minus, R.raw.div, R.raw.equal,
			R.raw.dot };
	public SoundPool soundPool;

	/**
	 * Map containing the loaded sounds, indexed by the sound name.
	 */
	public HashMap<String, SoundEntry> soundMap;

	/**
	 * Class representing a sound entry in the soundMap map.
	 */
	public final class SoundEntry {
		public int soundId;
		public int durationMs;

		public SoundEntry(int soundId, int durationMs) {
			this.soundId = soundId;
			this.durationMs = durationMs;
		}
	}

	public boolean isPlaying;
	public static SoundPlayer instance;
	public int soundId;
	public Handler handler = null;
	public Context context;

	/**
	 * Gets an instance of the SoundPlayer and creates it if it does not already
	 * exist.
	 * 
	 * @return played instance
	 */
	public static synchronized SoundPlayer getInstance() {
		// load must be called on the instance before any playback, because soundPool and soundMap
		// stay null until then.
		if (instance == null)
			instance = new SoundPlayer();
		return instance;
	}

	/**
	 * Registers a sound with the specified resource id and with the specified
	 * duration. The resource is loaded into the SoundPool in the process.
	 * 
	 * @param soundName
	 *            name of the sound to register
	 * @param resId
	 *            resource id
	 * @param durationMs
	 *            duration of the play window in ms
	 */
	public void registerSound(String soundName, int resId, int durationMs) {
		// Names must equal the button labels and result characters exactly, or lookups in playNext
		// miss. Registering a name again replaces its map entry.
		SoundEntry entry = new SoundEntry(soundPool.load(context, resId, 1),
				durationMs);
		soundMap.put(soundName, entry);

	}

	public void release() {
		releaseAll();
	}

	/**
	 * A no-argument Handler binds to the calling thread's Looper, so the first call must come from
	 * a thread that has one, such as the main thread.
	 */
	public final Handler getHandler() {
		if (handler == null)
			handler = new Handler();
		return handler;
	}

	/**
	 * Registers and loads all the sounds that we are going to use.
	 * 
	 * @param context
	 *            activity context
	 */
	public synchronized void load(Context context) {
		this.context = context;
		// Every call builds a new pool and map and registers all sounds again.
		soundPool = new SoundPool(soundNames.length, AudioManager.STREAM_MUSIC,
				0);
		soundMap = new HashMap<String, SoundEntry>();
		isPlaying = false;
		registerSound(context.getString(R.string.digit1), R.raw.one, 320);
		registerSound(context.getString(R.string.digit2), R.raw.two, 274);
		registerSound(context.getString(R.string.digit3), R.raw.three, 304);
		registerSound(context.getString(R.string.digit4), R.raw.four, 215);
		registerSound(context.getString(R.string.digit5), R.raw.five, 388);
		registerSound(context.getString(R.string.digit6), R.raw.six, 277);
		registerSound(context.getString(R.string.digit7), R.raw.seven, 447);
		registerSound(context.getString(R.string.digit8), R.raw.eight, 274);
		registerSound(context.getString(R.string.digit9), R.raw.nine, 451);
		registerSound(context.getString(R.string.digit0), R.raw.zero, 404);

		registerSound(context.getString(R.string.clear), R.raw.del, 442);

		registerSound(context.getString(R.string.clear01), R.raw.ac, 696);

		registerSound(context.getString(R.string.plus), R.raw.plus, 399);

		registerSound(context.getString(R.string.mul), R.raw.mul, 399);

		registerSound(context.getString(R.string.minus), R.raw.minus, 399);

		registerSound(context.getString(R.string.div), R.raw.div, 480);

		registerSound(context.getString(R.string.equal), R.raw.equal, 480);

		registerSound(context.getString(R.string.dot), R.raw.dot, 454);
		registerSound(context.getString(R.string.leftParen), R.raw.leftbracket,
				696);

		registerSound(context.getString(R.string.rightParen),
				R.raw.rightbracket, 696);

		registerSound(context.getString(R.string.fu), R.raw.fu, 480);

		// Keys without a dedicated recording share the common sound.
		registerSound(context.getString(R.string.square), R.raw.common, 320);

		registerSound(context.getString(R.string.origin), R.raw.common, 320);

		registerSound(context.getString(R.string.sin), R.raw.common, 320);

		registerSound(context.getString(R.string.cos), R.raw.common, 320);

		registerSound(context.getString(R.string.tan), R.raw.common, 320);

		registerSound(context.getString(R.string.inverse), R.raw.common, 320);

		registerSound(context.getString(R.string.Time_Square), R.raw.common,
				320);

		registerSound(context.getString(R.string.Time_Sqaul), R.raw.common, 320);

		registerSound(context.getString(R.string.Ten_Square), R.raw.common, 320);

		registerSound(context.getString(R.string.percent), R.raw.common, 320);

		registerSound(context.getString(R.string.pei), R.raw.common, 320);

	}

	/**
	 * Vector containing a queue of sounds to play.
	 */
	public Vector<String> queue = new Vector<String>();

	/**
	 * Runnable used in playNext().
	 */
	public Runnable playNextRunnable = null;

	/**
	 * Gets the play next runnable lazily.
	 * 
	 * @return play next runnable
	 */
	public final Runnable getPlayNextRunnable() {
		// A single reused instance lets removeCallbacks in stopAll cancel a pending step.
		if (playNextRunnable == null) {
			playNextRunnable = new Runnable() {
				@Override
				public void run() {
					soundPool.stop(soundId);
					playNext();
				}
			};
		}
		return playNextRunnable;
	}

	/**
	 * Plays the next sound in the queue. The play window length is determined
	 * by the loaded sound source.
	 */
	public void playNext() {
		if (queue.isEmpty()) {
			isPlaying = false;
			return;
		}
		if (!queue.isEmpty()) {
			// A name with no entry is removed without playing anything, and the next name is
			// tried at once.
			String soundName = queue.remove(0);
			SoundEntry sound = soundMap.get(soundName);
			if (sound != null) {
				// The soundId field now holds the playing stream id, which stop() needs. Volume is
				// 0.2 on both channels, loop 0 plays once, and rate 1 is normal speed.
				soundId = soundPool.play(sound.soundId, 0.2f, 0.2f, 1, 0, 1f);
				isPlaying = true;

				// Chains playback: after durationMs the runnable stops this stream and plays the
				// next name.
				getHandler().postDelayed(getPlayNextRunnable(), sound.durationMs);
			} else {
				playNext();
			}
		}
	}

	/**
	 * Plays one or more sounds.
	 * 
	 * @param soundsToPlay
	 *            names of the sounds to queue
	 */
	public void playSounds(String[] soundsToPlay) {
		new StringBuilder().append("soundsToPlay :").append(soundsToPlay.toString());

		for (String soundToPlay : soundsToPlay) {
			queue.add(soundToPlay);
		}

		// When a chain is already running, it picks up the newly queued names itself.
		if (!isPlaying) {
			playNext();
		}
	}

	/**
	 * A key press cuts off any readout in progress before its own sound plays.
	 */
	public void playSound(String soundToPlay) {
		stopAll();
		queue.add(soundToPlay);
		playNext();
	}

	public void stopAll() {
		// The pending step is cancelled first so it cannot advance after the queue is cleared.
		getHandler().removeCallbacks(getPlayNextRunnable());

		queue.clear();
		soundPool.stop(soundId);
		isPlaying = false;
	}

	public void releaseAll() {
		stopAll();
		// Unloads every sample and empties the map. The pool object itself is kept.
		if (soundMap.size() > 0) {
			for (String s : soundMap.keySet()) {
				soundPool.unload(soundMap.get(s).soundId);
			}
			soundMap.clear();
		}
	}
}
/***************************** 语音播报 *******************************/
