// Stand-in for a Play-services client that takes connection callbacks; there is no connection here.
package u4;

public class BaseClient implements StateListener {
    @Override
    public void onPageChanged(int cause) {
    }

    @Override
    public void onPageScrollStateChanged() {
    }
}
