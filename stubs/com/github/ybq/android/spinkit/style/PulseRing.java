/* Stand-in for Android-SpinKit's PulseRing style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class PulseRing extends Sprite {
    public PulseRing() {
        super(true);
    }
}
