/* Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members this app calls. */
package com.applovin.mediation;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    MaxError NO_FILL_ERROR = new MaxError() {
        public int getCode() {
            return NO_FILL;
        }

        public String getMessage() {
            return "No fill";
        }
    };
}
