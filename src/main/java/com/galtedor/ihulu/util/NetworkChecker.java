/*
 * Answers connectivity and location questions by querying system services through the Context
 * given at construction. It queries them again on each call, so results reflect the moment of the
 * call.
 */
package com.galtedor.ihulu.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetworkChecker {

	private Context context; 

	public NetworkChecker(Context context){
		this.context = context;
	}

	/*
	 * Check whether any network is connected.
	 */
	public boolean isAnyNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			// Any connected network counts, not just the active one.
			NetworkInfo[] ni = cm.getAllNetworkInfo();
			if (ni != null) {
				for (NetworkInfo n : ni) {
					if (n.isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * Check whether the active network is a mobile network.
	 */
	public boolean is3rd() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// Only the active network's type is checked. A connected but inactive mobile network
			// returns false, and so does having no active network.
			if (ni != null&&ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				return true;
			}
		}		
		return false;
	}

	/*
	 * Check whether the active network is Wi-Fi.
	 */
	public boolean isWifi() {
		ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}
	
	/*
	 * Judge if the GPS has been turned on.
	 */
	public boolean isGpsEnabled(){
		LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers, and "gps" is the GPS provider's name.
		List<String> accessibleProviders = locationManager.getProviders(true);
		for(String provider:accessibleProviders){
			if("gps".equals(provider)) return true;
		}
		return false;
	}

}
