// Stand-in for Google Analytics' Tracker (not served): keeps the screen name it is given and sends
// nothing. Only the members TrackerHelper calls (setScreenName, send).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker(String trackingId) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        // Sends nothing.
    }
}
