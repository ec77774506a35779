/* Stand-in for Android-SpinKit's CubeGrid style: a square sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class CubeGrid extends Sprite {
    public CubeGrid() {
        super(false);
    }
}
