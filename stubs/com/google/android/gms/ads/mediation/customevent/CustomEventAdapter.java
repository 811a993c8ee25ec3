// Stand-in for the ads SDK's custom-event adapter (not served here): a type only.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
