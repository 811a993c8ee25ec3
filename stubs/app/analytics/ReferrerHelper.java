// Stand-in for the install-referrer service connection: the package it asks about and its receiver.
package app.analytics;

public final class ReferrerHelper {
    public String packageName;
    public ReferrerReceiver receiver;
}
