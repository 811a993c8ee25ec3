// Stand-in for the ads SDK's overlay event (not served here): an event code and a token.
package com.google.android.gms.internal.ads;

public final class nv0 {
    public int a;
    public String b;
}
