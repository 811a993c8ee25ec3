// Stand-in for Kotlin's Function0 (not served here): a function of no arguments.
package t8;

public interface a_2 {
    Object a();
}
