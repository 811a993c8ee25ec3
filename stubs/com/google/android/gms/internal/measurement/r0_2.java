// Stand-in for a Play-services measurement task (set default event parameters): it records nothing.
package com.google.android.gms.internal.measurement;

public final class r0_2 implements Runnable {
    public r0_2(f1_2 client, android.os.Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
