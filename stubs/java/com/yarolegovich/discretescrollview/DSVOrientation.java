/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), not served: only the members the app calls. */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
