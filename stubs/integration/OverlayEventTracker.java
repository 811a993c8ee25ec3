// Stand-in for the ads library's overlay event tracker: it keeps its state and records no event.
package integration;

import java.util.HashMap;

public final class OverlayEventTracker {
    public String token;
    public Object payload;
    public boolean active;

    public void report(String event) {
    }

    public void reportWithExtras(String event, HashMap extras) {
    }
}
