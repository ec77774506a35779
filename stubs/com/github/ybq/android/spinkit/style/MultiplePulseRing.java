/* Stand-in for Android-SpinKit's MultiplePulseRing style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulseRing extends Sprite {
    public MultiplePulseRing() {
        super(true);
    }
}
