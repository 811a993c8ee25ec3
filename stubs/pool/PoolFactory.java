// Stand-in for Glide FactoryPools.Factory (not served here): makes a new pooled object.
package pool;

public interface PoolFactory {
    Object create();
}
