// Stand-in for Glide's decode Options (not served here): carries no options in this build.
package load;

public final class DecodeOptions {
}
