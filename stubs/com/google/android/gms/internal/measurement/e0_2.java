// Stand-in for the Play-services measurement result receiver: the stand-in client never answers it.
package com.google.android.gms.internal.measurement;

public final class e0_2 {
}
