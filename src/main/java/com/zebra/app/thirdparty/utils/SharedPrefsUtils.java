/*
 * Reads and writes typed values in the app's default SharedPreferences, fetching that store afresh
 * on each call from the Application object returned by ApplicationUtils. Each getter falls back to
 * its default when the store is missing. Each setter returns the result of a synchronous commit,
 * or false when nothing was written. saveJson and getJson store objects on top of this: GsonUtils
 * turns an object into JSON text kept under a string key, so getJson needs the target class to
 * rebuild it.
 */
package com.zebra.app.thirdparty.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPrefsUtils {

	public static String getStringPreference(String preferenceName) {
		// A missing key, or no store, yields the empty string rather than null.
		String value = "";
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			value = sharedPreference.getString(preferenceName, "");
		}
		return value;
	}

	public static boolean setStringPreference(String preferenceName,
			String value) {
		boolean isSuccess = false;
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		// TextUtils.isEmpty also treats a null name as empty, so such calls write nothing and
		// return false.
		if (sharedPreference != null && !TextUtils.isEmpty(preferenceName))
		{
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putString(preferenceName, value);
			// commit() blocks the calling thread until the write finishes and returns whether it
			// succeeded.
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static float getFloatPreference(String preferenceName, float defValue)
	{
		float value = defValue;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			// SharedPreferences throws ClassCastException if the key holds a value of another
			// type, such as one stored by setIntegerPreference.
			value = sharedPreference.getFloat(preferenceName, defValue);
		}
		return value;
	}

	public static boolean setFloatPreference(String preferenceName, float value)
	{
		boolean isSuccess = false;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putFloat(preferenceName, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static long getLongPreference(String preferenceName, long defValue)
	{
		long value = defValue;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			value = sharedPreference.getLong(preferenceName, defValue);
		}
		return value;
	}

	public static boolean setLongPreference(String preferenceName, long value)
	{
		boolean isSuccess = false;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putLong(preferenceName, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static int getIntegerPreference(String preferenceName, int defValue)
	{
		int value = defValue;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			value = sharedPreference.getInt(preferenceName, defValue);
		}
		return value;
	}

	public static boolean setIntegerPreference(String preferenceName, int value)
	{
		boolean isSuccess = false;
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putInt(preferenceName, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static boolean getBooleanPreference(String preferenceName, boolean defValue) {
		boolean value = defValue;
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null) {
			value = sharedPreference.getBoolean(preferenceName, defValue);
		}
		return value;
	}

	public static boolean setBooleanPreference(String preferenceName, boolean value)
	{
		boolean isSuccess = false;
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(ApplicationUtils.getApplication());
		if (sharedPreference != null)
		{
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putBoolean(preferenceName, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static void saveJson(String key, Object data)
	{
		saveJson(key, data, false);
	}

	public static void saveJson(String key, Object data, boolean isReplaceFieldName)
	{
		// A null object is ignored, leaving any earlier value under the key untouched.
		if (data != null)
		{
			String json =  GsonUtils.toJson(data, isReplaceFieldName);
			setStringPreference(key, json);
		}
	}

	public static final <V> V getJson(String key, Class<V> clazz)
	{
		// Stays null when reading or parsing throws, so callers must handle a null result.
		V data = null;
		try {
			String json = getStringPreference(key);
			// A missing key reaches the parser as the empty string returned by
			// getStringPreference.
			data = GsonUtils.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			// After a failed parse the key is overwritten with the serialized empty string,
			// replacing the text that failed to parse.
			saveJson(key, "");
		}
		return data;
	}
}
