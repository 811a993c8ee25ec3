// Stand-in for the data-transport work initializer: the event store and the scheduler.
package t3;

public final class l_2 {
    public final u3.d_2 b;
    public final d_2 c;

    public l_2(u3.d_2 store, d_2 scheduler) {
        b = store;
        c = scheduler;
    }
}
