// Stand-in for Play services' GooglePlayServicesNotAvailableException (play-services-basement).
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
