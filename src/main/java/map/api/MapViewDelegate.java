/*
 * Host-side lifecycle contract for a map view. Its methods mirror Fragment callbacks for creating
 * state and the view, resuming, pausing, saving state and tearing down, so a host forwards each
 * callback to its match. getMapDelegate hands out the IMapDelegate that does the map work.
 */
package map.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;

public interface MapViewDelegate {
    void setMapEnabled(boolean enabled);

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void saveState(Bundle outState) throws RemoteException;

    boolean isReady() throws RemoteException;

    void setContextCompat(Context context);

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws android.os.RemoteException;

    void initialize(Activity activity, AMapOptions options, Bundle savedInstanceState) throws android.os.RemoteException;

    void onLowMemory() throws android.os.RemoteException;

    void onResume() throws android.os.RemoteException;

    void onPause() throws android.os.RemoteException;

    void onDestroy() throws android.os.RemoteException;

    void onDestroyView() throws RemoteException;

    IMapDelegate getMapDelegate() throws android.os.RemoteException;

    /**
     * setOptions, setVisibility, setMapEnabled and setContextCompat declare no RemoteException,
     * unlike the lifecycle methods.
     */
    void setOptions(AMapOptions options);

    void setVisibility(int visibility);
}
