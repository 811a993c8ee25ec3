// Stand-in for the ads SDK's bundled video frame processor factory (not served here): a type only.
package com.google.android.gms.internal.ads;

public interface l70 {
}
