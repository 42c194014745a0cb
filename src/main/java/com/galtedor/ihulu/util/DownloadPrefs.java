/*
 * Keeps a process-wide network flag, reads and writes typed values in the private "share_download"
 * preferences file, and stores an hour count in a separate "last_time" file. putPref and getPref
 * pick the SharedPreferences accessor from the runtime class of the value or default. A key must
 * therefore be read with a default of the same type it was written with.
 */
package com.galtedor.ihulu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.tcms.utils.NetworkUtil;

public class DownloadPrefs {

	private static boolean networkAvailable=false;
	private static boolean downloadAllowed=true;
	private static boolean updateAllowed=true;
	private static boolean cacheAllowed=true;
	
	private final static String prefsName = "share_download";
	private final static String lastTimePrefsName = "last_time";
	
	// Get network flag
	public static boolean getNetworkFlag(Context context){
		// A failed availability check clears the flag, and it stays false until
		// setNetworkFlag(true) is called again. A passing check does not set it.
		if(!NetworkUtil.isNetworkAvailable(context)) 
			networkAvailable = false;
		return networkAvailable;
	}
	
	// Set network flag
	public static void setNetworkFlag(boolean networkFlag){
		networkAvailable = networkFlag;
	}
	
	// Putting down the preference
	public static void putPref(Context context, String key, Object value){
		SharedPreferences setting;
		SharedPreferences.Editor editor;
		
		// Only String, Integer, Boolean, Float and Long are stored. Any other type writes nothing,
		// but the empty edit is still committed, and a null value throws here.
		String type = value.getClass().getSimpleName();
		setting = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = setting.edit();
		if("String".equals(type)){
			editor.putString(key, (String)value);
		}
		else if("Integer".equals(type)){
			editor.putInt(key, (Integer)value);
		}
		else if("Boolean".equals(type)){
			editor.putBoolean(key, (Boolean)value);
		}
		else if("Float".equals(type)){
			editor.putFloat(key, (Float)value);
		}
		else if("Long".equals(type)){
			editor.putLong(key, (Long)value);
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	// Get the preference
	public static Object getPref(Context context, String key, Object defValue){
		SharedPreferences setting;
		// A default of an unsupported type, such as Double, makes the method return null rather
		// than the default.
		String type = defValue.getClass().getSimpleName();
		setting = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		if("String".equals(type)){
			return setting.getString(key, (String)defValue);
		}
		else if("Integer".equals(type)){
			return setting.getInt(key, (Integer)defValue);
		}
		else if("Boolean".equals(type)){
			return setting.getBoolean(key, (Boolean)defValue);
		}
		else if("Float".equals(type)){
			return setting.getFloat(key, (Float)defValue);
		}
		else if("Long".equals(type)){
			return setting.getLong(key, (Long)defValue);
		}
		else
			return null;
	}
	
	public static long getLastHours(Context context){
		SharedPreferences setting = context.getSharedPreferences(lastTimePrefsName, Context.MODE_PRIVATE);
		// Returns 0 when no hour count has been stored yet.
		return setting.getLong("last_hours", 0);
	}
	
	public static void setLastHours(Context context, long hours){
		SharedPreferences setting;
		SharedPreferences.Editor editor;
		setting = context.getSharedPreferences(lastTimePrefsName, Context.MODE_PRIVATE);
		editor = setting.edit();
		editor.putLong("last_hours", hours);
		editor.commit();
	}
}
