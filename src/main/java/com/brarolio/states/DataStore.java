/*
 * Process-wide single wrapper around one private SharedPreferences file, whose name and mode come
 * from DataStoreConfig. newInstance(Context) creates the instance, and the no-argument form only
 * returns it, so the first form has to run before the second. Every method reopens the
 * preferences, writes through a synchronous commit, and catches every exception. A failure shows
 * up only as a false return or a default value (-1, false, or "NULL"), with the trace printed only
 * when ENABLE_DEBUG is set.
 */
package com.brarolio.states;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {

	private Context context;
	/**
	 * Shared by both factory methods; the instance keeps the Context it was first built with.
	 */
	static DataStore dataStore;

	private DataStore(Context argContext) {

		context = argContext;
	}

	/**
	 * After the first call the context argument is ignored and the existing instance is returned.
	 */
	public static DataStore newInstance(Context context) {

		if(dataStore == null)
			dataStore = new DataStore(context);
		return dataStore;
	}

	/**
	 * Returns null until the one-argument factory has run; GameCanvas calls this form directly in
	 * its constructor.
	 */
	public static DataStore newInstance() {

		return dataStore;
	}

	public boolean save(String argKey, int argValue) {

		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(argKey,argValue);
			// commit writes synchronously on the calling thread; the true result only means that
			// no exception was raised.
			editor.commit();
			flag = true;
		} catch (Exception e) {
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}

	public boolean save(String argKey, boolean argValue) {

		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean(argKey,argValue);
			editor.commit();
			flag = true;
		} catch (Exception e) {
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}

	public boolean save(String argKey, String argValue) {

		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(argKey,argValue);
			editor.commit();
			flag = true;
		} catch (Exception e) {
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}

	public int getIntValue(String argKey) {

		// -1 is both the default for an absent key and the result on failure, so a stored -1 looks
		// the same as no value; isValueContain tells them apart.
		int value = -1;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			value = sharedPreferences.getInt(argKey, value);
		} catch (Exception e) { 
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return value;
	}

	public boolean isValueContain(String argKey) {

		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			flag = sharedPreferences.contains(argKey);
		} catch (Exception e) { 
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}

	public boolean getBooleanValue(String argKey) {

		// Gives false both for an absent key and on failure; GameCanvas checks isValueContain
		// first so a missing sound setting can default to enabled.
		boolean value = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME,DataStoreConfig.FILE_MODE);
			value = sharedPreferences.getBoolean(argKey, value);
		} catch (Exception e) { 
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return value;
	}

	public String getValue(String argKey) {

		// An absent key yields the literal DataStoreConfig.NULL string, which GameCanvas compares
		// against to detect that no state was saved.
		String value = DataStoreConfig.NULL;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);
			value = sharedPreferences.getString(argKey, value);
		} catch (Exception e) { 
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return value;
	}

	public boolean delete(String argKey) {
		
		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);	
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			// Removing a key that is not present still returns true.
			editor.remove(argKey);
			editor.commit();
			flag = true;
		} catch (Exception e) {
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}

	public boolean deleteAll() {
		
		boolean flag = false;
		try {
			final SharedPreferences sharedPreferences = context.getSharedPreferences(DataStoreConfig.FILE_NAME, DataStoreConfig.FILE_MODE);	
			final SharedPreferences.Editor editor = sharedPreferences.edit(); 
			// Clears every key in the file, including saved game state and the sound setting.
			editor.clear();
			editor.commit();
			flag = true;
		} catch (Exception e) {
			if(Config.ENABLE_DEBUG) e.printStackTrace();
		}
		return flag;
	}
}
