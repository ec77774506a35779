/*
 * Holds a single style resource id in a mutable static field.
 */
package app.ui;

public abstract class StyleIds {
    public static int styleResourceId = 2131886484;
}
