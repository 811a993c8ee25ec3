// Stand-in for the crypto library's key (ads-bundled).
package keymaterial;

public abstract class KeyMaterial {
}
