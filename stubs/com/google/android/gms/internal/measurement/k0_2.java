// Stand-in for the Play-services measurement reply callback (bundle receiver).
package com.google.android.gms.internal.measurement;

public interface k0_2 {
}
