/* Stand-in for Android-SpinKit's FoldingCube style: a square sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FoldingCube extends Sprite {
    public FoldingCube() {
        super(false);
    }
}
