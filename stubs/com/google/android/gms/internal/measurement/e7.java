// Stand-in for a Play-services measurement flag accessor type.
package com.google.android.gms.internal.measurement;

public interface e7 {
}
