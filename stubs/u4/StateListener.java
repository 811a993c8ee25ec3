// Stand-in for the Play-services connection callbacks (under the caller's names).
package u4;

public interface StateListener {
    void onPageChanged(int cause);

    void onPageScrollStateChanged();
}
