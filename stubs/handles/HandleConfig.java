// Stand-in for an ads-bundled library's handle configuration.
package handles;

public class HandleConfig {
}
