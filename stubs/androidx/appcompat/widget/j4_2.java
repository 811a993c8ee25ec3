// Stand-in for an image-loader engine-factory field holder (not served here), kept under the short names its callers use.
package androidx.appcompat.widget;

public final class j4_2 {

    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;
}
