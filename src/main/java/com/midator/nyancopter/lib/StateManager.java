/*
 * Holds, as a process-wide singleton, whether the next resume may show the i-mobile pop-up ad.
 */
package com.midator.nyancopter.lib;

public enum StateManager {
    INSTANCE;

    public boolean canShowPopupAd = true;
}
