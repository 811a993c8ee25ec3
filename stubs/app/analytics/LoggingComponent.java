// Stand-in for the measurement base component that routes log lines to its runtime.
package app.analytics;

public class LoggingComponent extends HostedComponent {
}
