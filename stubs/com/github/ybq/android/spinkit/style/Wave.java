/* Stand-in for Android-SpinKit's Wave style: a square sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    public Wave() {
        super(false);
    }
}
