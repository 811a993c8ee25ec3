// Stand-in for a Play-services measurement task (log an event): it records nothing.
package com.google.android.gms.internal.measurement;

public final class s0_2 implements Runnable {
    public s0_2(f1_2 client, String origin, String name, android.os.Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
