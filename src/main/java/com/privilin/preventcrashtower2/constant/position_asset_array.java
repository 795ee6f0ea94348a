package com.privilin.preventcrashtower2.constant;

import java.util.ArrayList;

// assets에 배치된 위도 및 경도 json포맷에서
public class position_asset_array {
    // rows_array 밑에 있는 위도 및 경도 모든 값을 소스에서 읽어들이도록...
    private ArrayList<Double> rows_array;
    /**
     * Gson fills this from the element's rows_array field; it stays null if the element has none.
     */
    public ArrayList<Double> getRows_array() {
        return rows_array;
    }
}
