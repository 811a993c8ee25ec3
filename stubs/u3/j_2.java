// Stand-in for a data-transport event metadata pair.
package u3;

public final class j_2 {
    public final String key;
    public final String value;

    public j_2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
