// Stand-in for the measurement base component: the runtime it belongs to.
package app.analytics;

public class HostedComponent {
    public Object host;
}
