// Stand-in for the AppCompat SearchView (not served here): a search field found by the app's id search_src_text.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {

    private final SearchAutoComplete field;
    private int maxWidth = Integer.MAX_VALUE;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new SearchAutoComplete(context);
        // The id is the app's own resource, looked up by name.
        field.setId(context.getResources().getIdentifier("search_src_text", "id", context.getPackageName()));
        field.setSingleLine(true);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setImeOptions(int imeOptions) {
        field.setImeOptions(imeOptions);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // An unspecified width is left alone here, while AppCompat's SearchView then measures to
        // its max width or its preferred width.
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED && width > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
