/*
 * Lists the rectangle ad networks, each tagged with the integer used in the ratio JSON.
 */
package com.midator.nyancopter.lib.ad;

public enum AdType {

    NEND_RECTANGLE(0),
    IMOBILE_RECTANGLE(1),
    ADMOB_RECTANGLE(2),
    ADFURIKUN_RECTANGLE(3);

    private int type;

    AdType(int type) {
        this.type = type;
    }

    /**
     * Searches the constants linearly by that integer and returns null, not an exception, when
     * none matches, for example for 7.
     */
    public static AdType valueOf(int type) {
        for (AdType adType : AdType.values()) {
            if (adType.type == type) {
                return adType;
            }
        }
        return null;
    }
}
