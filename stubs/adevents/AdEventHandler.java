// Stand-in for the ads SDK's click-event handler interface.
package adevents;

public interface AdEventHandler {
    boolean m(String s);
}
