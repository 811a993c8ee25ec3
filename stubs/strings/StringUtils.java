// Stand-in for Kotlin's CharSequence trim (not served here): drops leading and trailing whitespace.
package strings;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        // Keeps non-breaking spaces, which Kotlin's trim would drop.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
