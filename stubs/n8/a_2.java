// Stand-in for Kotlin's AbstractCoroutineContextElement (not served here): a coroutine-context element under a key.
package n8;

public abstract class a_2 {
    protected a_2(Object key) {
    }
}
