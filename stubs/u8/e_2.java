// Stand-in for Kotlin's Lambda base (not served here): a lambda of a given arity.
package u8;

public abstract class e_2 {
    protected e_2(int arity) {
    }
}
