/*
 * Stateless static helpers; each does a single step and keeps nothing between calls.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.WrappedObject;

// Small shared helpers of the list screens and of the bundled libraries
public final class ln0 {

    // Rebinds every row of a list
    public static void refreshList(RecyclerView recyclerView) {
        // Throws NullPointerException if the list has no adapter set yet.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    // Adapter key: prefix then number
    public static String l(String prefix, int number) {
        // Plain concatenation, so l("a", 3) gives "a3".
        return prefix + number;
    }

    public static StringBuilder p(String a, int b, String c, int d, String e) {
        // Appends the arguments in order with no separators: p("x", 1, "y", 2, "z") holds "x1y2z".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    // No dynamite module can be loaded here: the reply carries no object
    public static WrappedObject j(Parcel reply) {
        // readException throws if the reply carries an exception written by the remote side;
        // otherwise null is returned.
        reply.readException();
        return null;
    }
}
