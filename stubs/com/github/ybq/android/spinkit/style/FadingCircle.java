/* Stand-in for Android-SpinKit's FadingCircle style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {
    public FadingCircle() {
        super(true);
    }
}
