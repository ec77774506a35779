/* Stand-in for Android-SpinKit's DoubleBounce style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class DoubleBounce extends Sprite {
    public DoubleBounce() {
        super(true);
    }
}
