// Stand-in for Kotlin's CoroutineContext (not served here): the context handed to exception handlers.
package n8;

public interface i_2 {
}
