/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
