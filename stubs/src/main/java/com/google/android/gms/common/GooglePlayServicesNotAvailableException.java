// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), which is not
// served by Maven Central.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
