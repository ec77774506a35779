/* Stand-in for the auto image slider's page transitions: the one the home screen names. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
