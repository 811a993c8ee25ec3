// Stand-in for AndroidX Pools.Pool (not served here): hands out and takes back reusable objects.
package pools;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
