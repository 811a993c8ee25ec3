// Stand-in for ViewPager2.OnPageChangeCallback (not served here): told when a page becomes current.
package z1;

public abstract class j_2 {
    // Called with the position of the newly selected page.
    public void c(int position) {
    }
}
