// Stand-in for a helper object of the fast-scroller library (not served here), made by its lazy factory.
package fastscroll;

public class BackgroundEntryAdapter {
    public BackgroundEntryAdapter(Object factory) {
    }
}
