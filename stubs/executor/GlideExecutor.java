// Stand-in for Glide's GlideExecutor (not served here).
package executor;

public class GlideExecutor {
}
