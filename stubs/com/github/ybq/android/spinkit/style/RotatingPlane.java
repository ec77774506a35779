/* Stand-in for Android-SpinKit's RotatingPlane style: a square sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
    public RotatingPlane() {
        super(false);
    }
}
