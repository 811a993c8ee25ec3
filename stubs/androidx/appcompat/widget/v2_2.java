// Stand-in for the AppCompat PopupMenu item listener type (not served here); the item handling runs in the popup's menu callback.
package androidx.appcompat.widget;

public interface v2_2 {
}
