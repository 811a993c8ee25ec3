// Stand-in for the ads SDK's bundled media extractor (not served here): a type only.
package com.google.android.gms.internal.ads;

public interface q_2 {
}
