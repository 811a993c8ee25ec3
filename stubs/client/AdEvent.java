// Stand-in for the ads SDK's result event (not served here): carries a message.
package client;

public final class AdEvent {
    public String message;
}
