/* Stand-in for the auto image slider's indicator animations: the one the home screen names. */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SWAP
}
