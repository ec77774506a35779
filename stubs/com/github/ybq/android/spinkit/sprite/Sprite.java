/*
 * Stand-in for Android-SpinKit's Sprite: the drawable a spinner turns, here one solid shape.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public abstract class Sprite extends ShapeDrawable {
    protected Sprite(Shape shape) {
        super(shape);
        // Fixed colour and size, never animated, unlike SpinKit.
        getPaint().setColor(Color.rgb(46, 125, 50));
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
    }

    protected Sprite(boolean round) {
        this(round ? new OvalShape() : new RectShape());
    }
}
