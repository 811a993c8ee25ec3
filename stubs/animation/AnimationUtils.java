// Stand-in for Material AnimationUtils.lerp (not served here).
package animation;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
