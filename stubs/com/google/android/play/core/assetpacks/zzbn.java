// Stand-in for the Play Core asset-pack state broadcast.
package com.google.android.play.core.assetpacks;

public class zzbn {
}
