package app.chat.support.snap;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the carousel to the card nearest its centre once a fling ends; the gravity given is kept
 * for the carousel's layout.
 */
public class CenterSnapHelper extends LinearSnapHelper {
    public final int gravity;

    public CenterSnapHelper(int gravity) {
        this.gravity = gravity;
    }
}
