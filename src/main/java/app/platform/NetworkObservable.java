/*
 * A single shared Observable that passes the current connectivity, as a Boolean, to its observers
 * each time notifyState is called. Connectivity is read from the application's
 * ConnectivityManager.
 */
package app.platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Observable;

import calc.app.AppGlobals;

public class NetworkObservable extends Observable {

	public static NetworkObservable instance;
	
	public static NetworkObservable getInstance(){
		if(instance==null){
			instance = new NetworkObservable();
		}
		return instance;
	}

	public void notifyState(){
		// setChanged must come first, or Observable skips the notification.
		setChanged();
		notifyObservers(isConnected());
	}
	
	public boolean isConnected(){
		ConnectivityManager cm = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo info = cm.getActiveNetworkInfo(); 
		// Only the presence of an active network is checked.
		return info != null? true : false;
	}
}
