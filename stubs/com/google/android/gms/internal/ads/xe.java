// Stand-in for an ads SDK holder type (not served here): a type only.
package com.google.android.gms.internal.ads;

public class xe {
}
