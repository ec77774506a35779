/* Stand-in for Android-SpinKit's Circle style: a round sprite. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    public Circle() {
        super(true);
    }
}
