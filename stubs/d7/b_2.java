// Stand-in for the kotlinx coroutines CoroutineExceptionHandler key (not served here).
package d7;

public final class b_2 {
    public static final b_2 s = new b_2();
}
