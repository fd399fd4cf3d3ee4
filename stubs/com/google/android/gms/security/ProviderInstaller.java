// Stand-in for Play services' ProviderInstaller (play-services-base). It would patch the security
// provider through Play services; here the platform's own provider stays in use.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        // Nothing to install: no Play services here.
    }
}
