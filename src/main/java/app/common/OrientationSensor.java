/*
 * Turns accelerometer readings into a smoothed heading in degrees and notifies registered
 * AngleListeners each time it is recomputed. onSensorChanged only stores the latest raw x, y and
 * z. start registers for sensor events and schedules sampleTask, which calls updateOrientation
 * every 50 ms on the handler's thread until stop or release sets stopped. updateOrientation
 * low-pass filters the samples, picks a target from display rotation and tilt, and moves heading
 * toward it through a damped spring. getInstance hands out one shared instance, and release clears
 * it so the next call builds a new one.
 */
package app.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor implements SensorEventListener  {
	/**
	 * Weight of each new sample in the exponential smoothing; the old value keeps 0.4. Starting
	 * from 0 with raw 10 twice, the smoothed value becomes 6, then 8.4.
	 */
	private static final float NEW_SAMPLE_WEIGHT 	= 0.6f;
	private static boolean isEmulator;

	static {
		if (!Build.MODEL.equals("sdk")) {
			isEmulator = false;
		}
	}

	private  final SensorManager sensorManager;
	private  final Sensor accelerometer;	
	private double smoothedX = 0; 
	private double smoothedY = 0;
	private double smoothedZ = 0;
	private Context context = null;


	
	private static OrientationSensor instance = null;
	
	/**
	 * new Handler() binds to the calling thread's Looper, so the instance must be built on a
	 * thread that has one, such as the main thread.
	 */
	public OrientationSensor(Context context) {
		this.context = context;
		// Emulator doesn't implement sensors
		if(isEmulator){
			sensorManager = null;
			accelerometer = null;
		}else{
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE); 
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);		
			handler  = new Handler();
		}
	}

	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument until release clears it.
	 */
	public static OrientationSensor getInstance(Context context){
		if(instance == null){
			 synchronized (OrientationSensor.class) {
				 if(instance==null){
					 instance = new OrientationSensor(context);
				 }
			}
		}
		return instance;
	}
	
	private final double stepRadians = Math.toRadians(.5);
	/**
	 * Angular velocity of the heading spring, in radians per 50 ms tick.
	 */
	private double v = 0;
	private final List<AngleListener> listeners = new ArrayList<AngleListener>();
	
	public void addListener(AngleListener angleListener){
		listeners.add(angleListener);
	}
	
	/**
	 * Setting stopped makes a pending sampleTask return without rescheduling, and clearing
	 * instance makes getInstance build a fresh object next time.
	 */
	public void release(){
		context = null;
        instance = null;
        stopped = true;
        listeners.clear();
        if (sensorManager != null)
        	sensorManager.unregisterListener(this);
	}
	
	public float getAzimuthDegrees() {
	    return azimuthDegrees;
	}

	public void notifyListeners() {
	    for (int i=0; i<listeners.size(); i++) {
	        listeners.get(i).onTagAngleChanged();
	    }
	}

	private boolean stopped = true;
	/**
	 * Degrees added to the heading, chosen from the display rotation in updateOrientation.
	 */
	private float rotationOffset = 0;
	private float azimuthDegrees = 0;
	/**
	 * Heading in radians, built up by integrating v. It is never wrapped itself, so azimuthDegrees
	 * is not held to 0–360.
	 */
	private double heading = 0;
	
	/**
	 * Unlike release, this keeps the listeners and the shared instance, so start can resume
	 * sampling.
	 */
	public void stop() {
		// Emulator doesn't implement sensors
		if(!isEmulator){
			if (sensorManager != null)
				sensorManager.unregisterListener(this);
		}
		stopped = true;
	}
    
	//更新方向
	public void updateOrientation() {
	    WindowManager winManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
	    int rotation = winManager.getDefaultDisplay().getRotation();

	    // Blends in the latest raw sample; see NEW_SAMPLE_WEIGHT for a worked example.
	    smoothedX = NEW_SAMPLE_WEIGHT * rawX + (1 - NEW_SAMPLE_WEIGHT) * smoothedX;
	    smoothedY = NEW_SAMPLE_WEIGHT * rawY + (1 - NEW_SAMPLE_WEIGHT) * smoothedY;
	    smoothedZ = NEW_SAMPLE_WEIGHT * rawZ + (1 - NEW_SAMPLE_WEIGHT) * smoothedZ;

	    double desiredAngle = 0; 
	    
	    // Each rotation sets a base angle and an offset; ROTATION_0, for instance, gives a base of
	    // π and an offset of 180.
	    switch(rotation) {
	        case Surface.ROTATION_90:
	                desiredAngle = Math.PI / 2;
	                rotationOffset = 90;
	            break;
	        case Surface.ROTATION_180:
                rotationOffset = 0;
            break;
	        case Surface.ROTATION_270:
                desiredAngle = -Math.PI / 2;
                rotationOffset = 270;
            break;
	        case Surface.ROTATION_0:
                desiredAngle = Math.PI;
                rotationOffset = 180;
            break;
	    }

	    // Gravity mostly along z means the device is lying flat. The target then becomes base +
	    // heading, which the spring drives to zero: with ROTATION_0, heading settles at -π and the
	    // azimuth at -180 + 180 = 0.
	    if (Math.abs(smoothedZ) > Math.abs(smoothedX) * 3.5 && Math.abs(smoothedZ) > Math.abs(smoothedY) * 3.5) {
	    	desiredAngle += heading;
	    } else {
	    	// When tilted, the target drives heading toward the angle of gravity in the screen
	    	// plane, taken from the smoothed x and y.
	    	double currOrientationAngle = Math.atan2(-smoothedX, -smoothedY);
	    	desiredAngle = heading - currOrientationAngle;
	    }
	    // Wraps the error into roughly -π to π so the spring turns the short way round.
	    if (desiredAngle > Math.PI) {
	        desiredAngle -= 2 * Math.PI;
	    } else
	    if (desiredAngle < -Math.PI) {
	        desiredAngle += 2 * Math.PI;
	    }
	    // Damped spring: acceleration is -0.1 times the error minus 0.1 times the velocity. With
	    // error 1 rad and v 0, v becomes -0.1 and heading falls by 0.1 rad.
	    double acceleration = -0.1 * desiredAngle * 1.0 -0.1 * v;
	    v += acceleration;
	    heading += v;	
	    
	    azimuthDegrees = (float) Math.toDegrees(heading) + rotationOffset;
	    
	    notifyListeners();
	}
	private float rawX = 0;
	private float rawY = 0;
	private float rawZ = 0;
	
	/**
	 * Only stores the sample. Processing happens in sampleTask, so its rate stays at every 50 ms
	 * whatever rate the sensor delivers.
	 */
	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;                         
        rawX = values[0];
        rawY = values[1];
        rawZ = values[2];
	}
	//Sensor 动画循环
	private Handler handler = null;

	/**
	 * Reschedules itself after each run. Exceptions from updateOrientation are swallowed, so one
	 * failed tick does not end the loop.
	 */
	private  Runnable sampleTask = new Runnable() {
		@Override
		public void run() {
		    if (stopped) return;
		    
		    try {
		    	updateOrientation();
		    } catch (Exception e) {
		    }
		    handler.postDelayed(sampleTask, 50);    		    
		}		
	};
	
	/**
	 * Unregistering and removing callbacks first means a repeated start neither registers twice
	 * nor runs two sampling loops. Smoothing restarts from zero.
	 */
	public void start() {
		if(!isEmulator){
			sensorManager.unregisterListener(this);
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
	        smoothedX = 0;
	        smoothedY = 0;
	        smoothedZ = 0;
			stopped = false;
			handler.removeCallbacks(sampleTask);
			handler.postDelayed(sampleTask, 50);
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	public void removeListener(AngleListener angleListener){
		listeners.remove(angleListener);
	}
}
