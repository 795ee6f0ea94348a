package com.privilin.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.privilin.app.application.BaseApplication;

import java.util.Set;

/**
 * Static wrappers over SharedPreferences opened in private mode. Whatever the parameter names say,
 * the first argument names the preferences file and the second names the entry inside it. Reading
 * an entry with a getter of a different type from the one it was stored with throws
 * ClassCastException.
 */
public class LibSharePreferences
{

  public static final String IS_WIFI_ONLY = "IS_WIFI_ONLY";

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
  /**
   * This is the same string as TOPICS, so both constants refer to one entry when used with the
   * same file.
   */
  public static final String TOPIC_INFO = "topics";
  public static final String IS_USER_STOP_SERVICE = "is_user_stop_service";
  public static final String USER_PREFS_NAME = "USER_PREF";
  public static final String TOPIC_PREFS_NAME = "TOPICS_PREF";


  public static boolean getBooleanShare(String key, String filename)
  {
    boolean ret = false;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getBoolean(filename, false);
    return ret;
  }

  public static boolean getBooleanShare(String key, String filename, boolean defaultValue)
  {
    boolean ret = defaultValue;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getBoolean(filename, defaultValue);
    return ret;
  }

  /**
   * An absent entry yields Float.MIN_VALUE, the smallest positive float, not a negative marker.
   */
  public static float getFloatShare(String key, String filename)
  {
    float ret = Float.MIN_VALUE;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getFloat(filename, Float.MIN_VALUE);
    return ret;
  }

  /**
   * An absent entry yields Integer.MIN_VALUE. Use getIntShareDefaultMinus when -1 is the expected
   * marker.
   */
  public static int getIntShare(String key, String filename)
  {
    int ret = Integer.MIN_VALUE;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getInt(filename, Integer.MIN_VALUE);
    return ret;
  }

  public static int getIntShareDefaultMinus(String key, String filename)
  {
    int ret = -1;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getInt(filename, -1);

    return ret;
  }

  public static long getLongShare(String key, String filename)
  {
    long ret = Long.MIN_VALUE;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getLong(filename, Long.MIN_VALUE);
    return ret;
  }

  /**
   * An absent entry yields Long.MIN_VALUE, the same result as getLongShare.
   */
  public static long getLongShareDefaultMinus(String key, String filename)
  {
    long ret = Long.MIN_VALUE;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getLong(filename, Long.MIN_VALUE);
    return ret;
  }

  /**
   * Returns null when the entry is absent. The returned set must not be modified in place, so copy
   * it before changing it.
   */
  public static Set<String> getStringSetShare(String key, String filename)
  {
    Set<String> ret = null;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getStringSet(filename, null);
    return ret;
  }

  /**
   * An absent entry comes back as an empty string, so a stored empty string looks the same as
   * none. Use getStringShareNull to tell them apart.
   */
  public static String getStringShare(String key, String filename)
  {
    String ret = "";

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getString(filename, "");
    return ret;
  }

  public static String getStringShareNull(String key, String filename)
  {
    String ret = null;

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getString(filename, null);
    return ret;
  }

  public static String getStringShareWithDefault(String key, String filename, String defData)
  {
    String ret = "";

    ret = BaseApplication.getAppInstance().getSharedPreferences(key, Context.MODE_PRIVATE)
        .getString(filename, defData);
    return ret;
  }

  /**
   * commit() writes synchronously, so the change is persisted when this returns. Every setter
   * below works the same way.
   */
  public static void removeShare(String key, String filename)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.remove(filename);
    ed.commit();
  }

  public static void setBooleanShare(String key, String filename, boolean value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putBoolean(filename, value);
    ed.commit();
  }

  public static void setFloatShare(String key, String filename, float value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putFloat(filename, value);
    ed.commit();
  }

  public static void setIntShare(String key, String filename, int value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putInt(filename, value);
    ed.commit();
  }

  public static void setLongShare(String key, String filename, long value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putLong(filename, value);
    ed.commit();
  }

  public static void setStringSetShare(String key, String filename, Set<String> value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putStringSet(filename, value);
    ed.commit();
  }

  public static void setStringShare(String key, String filename, String value)
  {

    SharedPreferences.Editor ed = BaseApplication.getAppInstance().getSharedPreferences(key,
        Context.MODE_PRIVATE).edit();
    ed.putString(filename, value);
    ed.commit();
  }


}
