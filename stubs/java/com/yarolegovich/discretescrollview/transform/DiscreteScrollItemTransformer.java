/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), not served: only the members the app calls. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Styles an item by its distance from the centre: 0 in the centre, -1 or 1 one item away. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
