// Stand-in for the ads SDK's bundled Tink proto key serialization (not served here): type URL, key bytes, output prefix and id.
package com.google.android.gms.internal.ads;

public final class d51 implements g51 {
    public String a;
    public byte[] c;
    public int e;
    public Integer f;
}
