// Stand-in for the Play Core review token.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
