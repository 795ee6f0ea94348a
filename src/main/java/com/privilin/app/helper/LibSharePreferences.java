/*
 * Reads and writes single typed values in named private preference files through the application
 * instance returned by BaseApplication; this class keeps no state of its own. Each call looks the
 * file up by name again, and Android caches SharedPreferences per name, so repeated lookups share
 * one in-memory copy. The getters differ only in the value returned for a missing entry. Every
 * setter and remover commits at once.
 */
package com.privilin.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.privilin.app.application.BaseApplication;

import java.util.Set;

/**
 * Static wrappers over SharedPreferences opened in private mode. The first argument names the
 * preferences file and the second names the entry inside it. Reading
 * an entry with a getter of a different type from the one it was stored with throws
 * ClassCastException.
 */
public class LibSharePreferences
{

  public static final String IS_WIFI_ONLY = "IS_WIFI_ONLY";

  /**
   * The constants below are entry keys, while those ending in PREFS_NAME name preference files and
   * go in the fileName argument.
   */
  public static final String IS_FIRST_RUN = "IsFirst";
  public static final String PUSH_INTERVAL = "push_interval";
  public static final String NOTIFICATION_PREFS_NAME = "NOTIFICATION_PREF";
  public static final String ENV_PREFS_NAME = "ENV_USER_CONFIG";
  public static final String WIND_THRESHOLD = "wind_threshold";
  public static final String SELECTED_SERVER_OBJECT = "selected_server_object";
  public static final String DEFAULT_WIND_THRESHOLD = "default_wind_threshold";
  public static final String NOTIFICATION_INTERVAL = "interval";
  public static final String TOPICS = "topics";

  public static final String USER_PROFILE_PREFS_NAME = "USER_PROFILE_PREF";
  public static final String SERVER_PREFS_NAME = "SERVER_PREF";
  public static final String ID = "Id";
  public static final String PWD = "pwd";
  public static final String UID = "uid";
  public static final String USER_INFO = "user_info";
  public static final String TOKEN = "Token";
  public static final String REFRESH_TOKEN = "RefreshToken";
  public static final String IS_AUTO_LOGIN = "IsAutoLogin";
  public static final String ANONYMOUS_USER_FLAG = "ANONYMOUS_USER";
  public static final String USER_PROFILE_INFO = "user_profile";
  public static final String TOPIC_INFO = "topics";
  public static final String IS_USER_STOP_SERVICE = "is_user_stop_service";
  public static final String USER_PREFS_NAME = "USER_PREF";
  public static final String TOPIC_PREFS_NAME = "TOPICS_PREF";


  /**
   * A missing entry reads as false, and the overload below lets the caller choose the fallback
   * instead.
   */
  public static boolean getBooleanShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getBoolean(key, false);
  }

  public static boolean getBooleanShare(String fileName, String key, boolean defaultValue)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getBoolean(key, defaultValue);
  }

  /**
   * Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative one, so a
   * missing entry comes back as a tiny positive number rather than a negative marker.
   */
  public static float getFloatShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getFloat(key, Float.MIN_VALUE);
  }

  /**
   * A missing entry comes back as Integer.MIN_VALUE, so callers can compare against it to tell an
   * unset value from a stored zero.
   */
  public static int getIntShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getInt(key, Integer.MIN_VALUE);
  }

  /**
   * This is the same lookup, but a missing entry reads as -1, which only works as a marker when
   * real values are never negative.
   */
  public static int getIntShareDefaultMinus(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getInt(key, -1);
  }

  /**
   * A missing entry comes back as Long.MIN_VALUE.
   */
  public static long getLongShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getLong(key, Long.MIN_VALUE);
  }

  public static long getLongShareDefaultMinus(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getLong(key, Long.MIN_VALUE);
  }

  /**
   * Returns null for a missing entry. Under the SharedPreferences contract the returned set must
   * not be modified, so copy it before changing it.
   */
  public static Set<String> getStringSetShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getStringSet(key, null);
  }

  /**
   * A missing entry reads as the empty string, so it cannot be told apart from a stored empty
   * string; getStringShareNull returns null instead.
   */
  public static String getStringShare(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getString(key, "");
  }

  public static String getStringShareNull(String fileName, String key)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getString(key, null);
  }

  public static String getStringShareWithDefault(String fileName, String key, String defData)
  {
    return BaseApplication.getAppInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .getString(key, defData);
  }

  /**
   * commit writes to storage synchronously before returning, so the removal is persisted when this
   * call ends, and removing an absent key still performs a commit.
   */
  public static void removeShare(String fileName, String key)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.remove(key);
    ed.commit();
  }

  /**
   * Like every setter here, this opens an editor, puts one value and commits synchronously, so
   * calling it on the main thread blocks that thread for the disk write.
   */
  public static void setBooleanShare(String fileName, String key, boolean value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putBoolean(key, value);
    ed.commit();
  }

  public static void setFloatShare(String fileName, String key, float value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putFloat(key, value);
    ed.commit();
  }

  public static void setIntShare(String fileName, String key, int value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putInt(key, value);
    ed.commit();
  }

  public static void setLongShare(String fileName, String key, long value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putLong(key, value);
    ed.commit();
  }

  public static void setStringSetShare(String fileName, String key, Set<String> value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putStringSet(key, value);
    ed.commit();
  }

  /**
   * Under Android's editor contract, putting a null String behaves like removing the key, so a
   * later getStringShare returns the empty string.
   */
  public static void setStringShare(String fileName, String key, String value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(fileName,
        Context.MODE_PRIVATE).edit();
    ed.putString(key, value);
    ed.commit();
  }


}
