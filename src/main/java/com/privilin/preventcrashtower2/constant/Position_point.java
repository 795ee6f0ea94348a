/*
 * Loads latitude and longitude rows from two asset JSON files on first request and caches each
 * result in a static list. Both getters follow the same steps: open the asset through the
 * application instance, decode it as UTF-8, take the array under the subclass key, and let Gson
 * turn each element into a row holder whose rows_array becomes one inner list. Later calls return
 * the cached list without reading again. On any exception the stack trace is printed and the list
 * keeps the rows added so far, and because it is no longer null the load is not retried.
 */
package com.privilin.preventcrashtower2.constant;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 위도 경도 정보를 json 파일에서 읽어들여 만듬
public class Position_point {

    /**
     * Null until the first getter call; the inner lists keep the order of the elements in the
     * file.
     */
    static List<List<Double>> mList_latitude;
    static List<List<Double>> mList_longitude;

    public static List getLatitude() {
        if(mList_latitude == null) {
            mList_latitude = new ArrayList<>();
            Gson gson = new Gson();
            try {
                InputStream is = SPCApplication.getAppInstance().getAssets().open(Latitude.file_name);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray(Latitude.key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that lacks rows_array gives a null inner entry.
                    Latitude point = gson.fromJson(jsonArray.get(i).toString(), Latitude.class);
                    mList_latitude.add(point.getRows_array());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mList_latitude;
    }

    public static List getLongitude() {
        if(mList_longitude == null) {
            mList_longitude = new ArrayList<>();
            Gson gson = new Gson();
            try {
                InputStream is = SPCApplication.getAppInstance().getAssets().open(Longitude.file_name);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray(Longitude.key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Longitude point = gson.fromJson(jsonArray.get(i).toString(), Longitude.class);
                    mList_longitude.add(point.getRows_array());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mList_longitude;
    }
}
