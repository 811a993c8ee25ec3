// Stand-in for the Install Referrer service interface of Play-services measurement.
package com.google.android.gms.internal.measurement;

public interface b0_2 {
}
