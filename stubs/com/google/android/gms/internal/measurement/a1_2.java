// Stand-in for a Play-services measurement task (log an event from an internal origin): it records nothing.
package com.google.android.gms.internal.measurement;

public final class a1_2 implements Runnable {
    public a1_2(f1_2 client, String origin, String name, android.os.Bundle params) {
    }

    @Override
    public void run() {
    }
}
