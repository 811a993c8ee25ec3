// Stand-in for the Play Core asset-pack state: pack name and version.
package playcore;

public final class PackState {
    public Info info;
    public int version;

    public static final class Info {
        public String name;
    }
}
