// Stand-in for Material's ElevationOverlayProvider (not served here).
package elevation;

public class ElevationOverlayProvider {
}
