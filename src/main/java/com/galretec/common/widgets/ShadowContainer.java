/*
 * Draws a white rounded card with a shadow behind its children. The constructor prepares the paint
 * and pads the content by the shadow radius, and dispatchDraw paints the card inset by that same
 * radius before the children draw on top of it.
 */
package com.galretec.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A container that draws its content on a white rounded card with a soft shadow around it.
 */
public class ShadowContainer extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = dp(6);
        cornerRadius = dp(8);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, 0, dp(1), 0x33000000);
        // A shadow layer under a shape is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Padding equal to the shadow radius keeps children inside the card, which dispatchDraw
        // insets by the same amount, leaving a band around it where the shadow shows.
        int inset = (int) shadowRadius;
        setPadding(inset, inset, inset, inset);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        card.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        // Calling super after drawing the card puts the children over it.
        super.dispatchDraw(canvas);
    }
}
