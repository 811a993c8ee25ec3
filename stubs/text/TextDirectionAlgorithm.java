// Stand-in for AndroidX TextDirectionHeuristicsCompat.TextDirectionAlgorithm (not served here).
package text;

public interface TextDirectionAlgorithm {
    int getFirstStrongDirection(CharSequence text, int length);
}
