// Stand-in for HListView (it.sephiroth.android.library.horizontallistview, not served): the
// horizontal list of the layouts; the app sets no adapter on it, so it stays empty.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HListView extends AbsHListView {

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
