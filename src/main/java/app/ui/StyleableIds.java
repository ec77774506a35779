/*
 * Holds a two-entry attribute id array plus two int fields valued 0 and 1.
 */
package app.ui;

public abstract class StyleableIds {
    public static int defaultIndex;
    public static int initialIndex = 1;

    public static int[] attrIds = new int[] {

            2130903043,
            2130903044
    };
}
