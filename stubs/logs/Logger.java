// Stand-in for an ads-bundled library's logger.
package logs;

public class Logger {
}
