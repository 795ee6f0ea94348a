/*
 * Holds a list of wind readings as strings and joins them into one message.
 */
package com.privilin.nvr.Models;

import java.util.Iterator;
import java.util.List;

public class wind_info {
    private List<String> windInfo;

    public List<String> getWindInfo(){
        return windInfo;
    }

    public void setWindInfo(List<String> windInfo){
        this.windInfo = windInfo;
    }

    /**
     * Appends a bar after every item, including the last: ["a","b"] gives "a|b|", and an empty
     * list gives an empty string.
     */
    public String getWindInfoMsg() {
        String msg="";
        Iterator<String> it = windInfo.iterator();
        while(it.hasNext()){
            msg = msg + it.next() + "|";
        }

        return msg;
    }
}
