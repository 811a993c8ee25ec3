// Stand-in for AndroidX TextDirectionHeuristicsCompat.TextDirectionAlgorithm (not served here).
package text;

public interface DirectionAlgorithm {
    int getFirstStrongDirection(CharSequence text, int length);
}
