// Stand-in for Play services' parcel header writer and ads debug state (not served here), merged under one name.
package com.bumptech.glide;

import android.content.Context;
import android.os.Parcel;

public final class c_2 {
    // HDMI audio plug state: 1 unplugged, 2 plugged.
    public static int y;

    private c_2() {}

    // Writes the header (id, then a length filled in by W) and returns where the body starts.
    public static int F(Parcel parcel, int id) {
        // Writes the id bare, where Play services' SafeParcelWriter ORs it with 0xFFFF0000 to mark
        // that a length word follows.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void W(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // No ads SDK here, so there is no debug-logging state to refresh.
    public static void L(Context context) {}
}
