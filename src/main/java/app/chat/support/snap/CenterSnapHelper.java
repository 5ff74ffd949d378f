package app.chat.support.snap;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the carousel to the card nearest its centre once a fling ends; the gravity given is kept
 * for the carousel's layout.
 */
public class CenterSnapHelper extends LinearSnapHelper {
    public final int gravity;
    /** Fling limits set by the carousel: a distance in pixels (-1: none) and a fraction of it. */
    public int maxFlingDistance = -1;
    public float maxFlingFraction = -1f;
    /** Whether the last card may be snapped to. */
    public boolean snapLastItem;

    public CenterSnapHelper(int gravity) {
        this.gravity = gravity;
    }
}
