// Stand-in for an ads SDK interface (not served here): a type only.
package com.google.android.gms.internal.ads;

public interface sr {
}
