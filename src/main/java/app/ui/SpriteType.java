package app.ui;

/** The spinner styles, in the order of the SpinKit_Style attribute's values. */
public enum SpriteType {
    /**
     * The order is the attribute's value order. Reordering changes which style each value picks.
     */
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE, CUBE_GRID, FADING_CIRCLE,
    FOLDING_CUBE, ROTATING_CIRCLE, MULTIPLE_PULSE, PULSE_RING, MULTIPLE_PULSE_RING
}
