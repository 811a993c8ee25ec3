// Stand-in for the ads SDK's bundled Tink key serialization (not served here): a type only.
package com.google.android.gms.internal.ads;

public interface g51 {
}
