/* Stand-in for Android-SpinKit's ChasingDots style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ChasingDots extends Sprite {
    public ChasingDots() {
        super(true);
    }
}
