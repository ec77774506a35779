/* Stand-in for Android-SpinKit's MultiplePulse style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulse extends Sprite {
    public MultiplePulse() {
        super(true);
    }
}
