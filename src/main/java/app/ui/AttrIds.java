/*
 * Holds a single attribute resource id in a mutable static field.
 */
package app.ui;

public abstract class AttrIds {
    public static int resourceId = 2130903042;
}
