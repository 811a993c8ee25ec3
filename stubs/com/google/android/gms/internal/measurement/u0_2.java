// Stand-in for a Play-services measurement task (begin (0) or end (1) an operation): it records nothing.
package com.google.android.gms.internal.measurement;

public final class u0_2 implements Runnable {
    public u0_2(f1_2 client, String name, int kind) {
    }

    @Override
    public void run() {
    }
}
