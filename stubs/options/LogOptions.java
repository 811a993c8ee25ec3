// Stand-in for an ads-bundled library's logger options.
package options;

public class LogOptions {
}
