// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
