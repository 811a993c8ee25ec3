// Stand-in for Glide's Options as the stream encoder takes them (not served here).
package encode;

public class EncodeOptions {
}
