// Stand-in for an ads SDK type (not served here): a type only.
package com.google.android.gms.internal.ads;

public class ki1 {
}
