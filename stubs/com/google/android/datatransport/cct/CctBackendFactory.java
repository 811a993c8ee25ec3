// Stand-in for the event-transport upload backend factory (not served here): a type only, nothing is uploaded.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
