// Stand-in for the measurement scoped base component.
package app.analytics;

public class ScopedComponent extends HostedComponent {
}
