// Stand-in for the crypto library's key parameters (ads-bundled).
package keys;

public abstract class KeyParameters {
}
