// Stand-in for Material AnimationUtils.lerp (not served here).
package animation;

public final class LerpUtil {

    private LerpUtil() {
    }

    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
