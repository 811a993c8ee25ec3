// Stand-in for the JSON encoder builder's configuration: registered encoders and the fallback.
package app.json;

import java.util.HashMap;

public final class JsonEncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final EncoderDispatch fallbackEncoder = new EncoderDispatch(0);
    public boolean ignoreNullValues;
}
