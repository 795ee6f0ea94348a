/*
 * Six warning levels numbered 0 to 5, with WAR_LEV_MAX at 5, plus two avoid-area constants, 0 and
 * 1.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum WarnningLevel {

    WAR_LEV_0(0x00),
    WAR_LEV_1(0x01),
    WAR_LEV_2(0x02),
    WAR_LEV_3(0x03),
    WAR_LEV_4(0x04),
    WAR_LEV_MAX(0x05);
    
    public static final int AVOID_1 = 0;
    public static final int AVOID_2 = 1;

	private int mLevel;


    private WarnningLevel(int level) {
        this.mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }


    /**
     * Resolves a level from its number by passing field name mLevel to ValueOf, with 3 as the
     * number for WAR_LEV_3.
     */
    public static WarnningLevel valueOfDescription(int level) {
        return ValueOf.valueOf(WarnningLevel.class, "mLevel", level);
    }

}
