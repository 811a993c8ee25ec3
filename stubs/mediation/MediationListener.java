// Stand-in for the ads library's mediation banner listener.
package mediation;

public interface MediationListener {
}
