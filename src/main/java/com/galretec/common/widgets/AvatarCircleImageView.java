/*
 * Subclasses CircleImageView without adding behaviour; each of its three constructors hands its
 * arguments unchanged to the matching superclass constructor, so layouts and code can both create
 * it.
 */
package com.galretec.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round avatar image.
 */
public class AvatarCircleImageView extends CircleImageView {

    public AvatarCircleImageView(Context context) {
        super(context);
    }

    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
