// Stand-in for the analytics event-name mapper (not served here): looks a name up in a pair of name tables.
package app.names;

public final class NameMapper {
    private NameMapper() {}

    // Returns the name at the same index in mapped, or null when original lacks the name.
    public static String lookupName(String name, String[] original, String[] mapped) {
        for (int i = 0; i < Math.min(original.length, mapped.length); i++) {
            if (original[i].equals(name)) {
                return mapped[i];
            }
        }
        return null;
    }
}
