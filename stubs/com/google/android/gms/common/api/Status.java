// Stand-in for Play services' call status (not served here): a type only.
package com.google.android.gms.common.api;

public final class Status {
}
