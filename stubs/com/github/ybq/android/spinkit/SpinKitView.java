/*
 * Stand-in for Android-SpinKit's SpinKitView, which no registry here serves: an indeterminate
 * progress bar that turns its sprite.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.Circle;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Always a Circle; SpinKit reads SpinKit_Style.
        setIndeterminateDrawable(new Circle());
    }
}
