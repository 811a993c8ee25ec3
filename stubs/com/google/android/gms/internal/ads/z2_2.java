// Stand-in for an ads SDK options type (not served here): a type only.
package com.google.android.gms.internal.ads;

public class z2_2 {
}
