/*
 * Stand-in for AndRatingBar (per.wsj.library), not served: the layouts and bindings name it as a
 * view type only; the app calls no member of its own, so it is the framework RatingBar.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
