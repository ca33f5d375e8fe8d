// Stand-in for AbsHListView of HListView (it.sephiroth.android.library.horizontallistview, not
// served): the base of the horizontal list; here a HorizontalScrollView.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Unlike the library's list, which is an AdapterView, this has no adapter and no items.
 */
public abstract class AbsHListView extends HorizontalScrollView {

    public AbsHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size an item view of the list asks for. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
