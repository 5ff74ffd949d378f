/*
 * Click handler for PlayerControls buttons, with kind choosing the action: 0 skips forward by
 * 15000, 1 toggles playback and 2 skips back by 5000, in the units of Playback positions. Seeking
 * reads the current position, calls seekTo, refreshes the progress and shows the controls with
 * 3000. Toggling only shows the controls afterwards.
 */
package unnamed;

import android.view.View;

import player.seekbar.PlayerControls;

public final class SeekClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any kind outside 0 to 2 raises NullPointerException.
                    throw null;
                }
                PlayerControls playerControls = (PlayerControls) this.target;
                PlayerControls.Playback playback = playerControls.playback;
                if (playback != null) {
                    // There is no lower bound here: a position of 3000 becomes -2000, and seekTo
                    // receives it unchanged.
                    int position = playback.getPosition() - 5000;
                    // The field is read again; if it is null now, throwNpe raises
                    // NullPointerException.
                    PlayerControls.Playback playback2 = ((PlayerControls) this.target).playback;
                    if (playback2 != null) {
                        playback2.seekTo(position);
                        ((PlayerControls) this.target).updateProgress();
                        ((PlayerControls) this.target).showControls(3000);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // With no playback attached, the back-skip does nothing.
                return;
            }
            PlayerControls playerControls2 = (PlayerControls) this.target;
            int i2 = PlayerControls.SEEK_INTERVAL;
            playerControls2.togglePlayback();
            ((PlayerControls) this.target).showControls(3000);
            return;
        }
        PlayerControls playerControls3 = (PlayerControls) this.target;
        PlayerControls.Playback playback3 = playerControls3.playback;
        // A null playback makes the forward skip do nothing as well, since the method then ends
        // without another step.
        if (playback3 != null) {
            // E.g. 100000 becomes 115000 and goes to seekTo unchanged.
            int position2 = playback3.getPosition() + 15000;
            PlayerControls.Playback playback4 = ((PlayerControls) this.target).playback;
            if (playback4 != null) {
                playback4.seekTo(position2);
                ((PlayerControls) this.target).updateProgress();
                ((PlayerControls) this.target).showControls(3000);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public SeekClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
