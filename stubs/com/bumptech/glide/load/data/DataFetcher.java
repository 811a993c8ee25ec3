// Stand-in for Glide's DataFetcher (not served here): the result type of a loader factory.
package com.bumptech.glide.load.data;

public interface DataFetcher {
}
