// Stand-in for the ads SDK's ad-format enum.
package adload;

public enum AdKind {
    BANNER
}
