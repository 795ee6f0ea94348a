/*
 * Polygon with a danger flag and positions kept as JSON strings, parsed on demand into
 * PositionsWrapper objects.
 */
package com.privilin.preventcrashtower2.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PolygonModel {

    public boolean isDanger;
    public List<String> posList;
    private List<PositionsWrapper> positionsWrapperList;

    public boolean isDanger() {
        return isDanger;
    }

    public List<String> getPosList() {
        return posList;
    }

    /**
     * On the first call, parses each string in posList with Gson and caches the list, so later
     * changes to posList are not seen. If posList is null, the for-each loop throws
     * NullPointerException.
     */
    public List<PositionsWrapper> getPositionsWrapperList() {

        if (positionsWrapperList == null) {
            positionsWrapperList = new ArrayList<>();

            for (String s : posList) {
                positionsWrapperList.add(new Gson().fromJson(s, PositionsWrapper.class));
            }
        }

        return positionsWrapperList;
    }
}
