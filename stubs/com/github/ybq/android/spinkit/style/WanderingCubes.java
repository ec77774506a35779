/* Stand-in for Android-SpinKit's WanderingCubes style: a square sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
    public WanderingCubes() {
        super(false);
    }
}
