// Stand-in for AndroidX Core's TypefaceCompat style extractor (not served here).
package fonts;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
