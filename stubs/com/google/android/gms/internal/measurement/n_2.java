// Stand-in for a Play-services measurement runtime value.
package com.google.android.gms.internal.measurement;

public class n_2 {
}
