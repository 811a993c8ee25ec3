// Stand-in for an ads SDK result callback (not served here): a type only.
package callback;

public interface ResultCallback {
}
