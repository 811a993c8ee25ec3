// Stand-in for an ads-bundled library's logger hook.
package transform;

import logs.Logger;
import options.LogOptions;

public interface LoggerTransform {
    Logger identity(Logger logger, LogOptions options);
}
