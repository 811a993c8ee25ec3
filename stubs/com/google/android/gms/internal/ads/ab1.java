// Stand-in for the ads SDK's bundled Tink protobuf parse failure (not served here).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ab1 extends IOException {
    public ab1(String message) {
        super(message);
    }
}
