// Stand-in for the kotlinx coroutine exception handler marker (not served here).
package b9;

public interface r_2 {
}
