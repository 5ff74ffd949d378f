/*
 * Seek bar listener that drives player controls. While the user drags, it holds off hiding and
 * stops the handler's message 2. On release, it refreshes the UI and restarts both. Drags also
 * seek playback right away.
 */
package player.seekbar;

import android.widget.SeekBar;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final @NotNull PlayerControls owner;

    public ProgressSeekListener(@NotNull PlayerControls owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(@NotNull SeekBar s) {
        // Passes 3600000, far above the 3000 used on release, and sets tracking before the handler
        // message is removed.
        owner.scheduleHide(3600000);
        owner.tracking = true;
        owner.handler.removeMessages(2);
    }

    @Override
    public void onStopTrackingTouch(@NotNull SeekBar s) {
        owner.tracking = false;
        owner.updateUi();
        // Hiding is rescheduled and message 2 is sent again only after the UI has been brought up
        // to date.
        owner.refresh();
        owner.scheduleHide(3000);
        owner.handler.sendEmptyMessage(2);
    }

    @Override
    public void onProgressChanged(@NotNull SeekBar s, int progress, boolean fromTouch) {
        // Nothing to seek without playback, and programmatic progress changes are skipped so that
        // only user drags seek.
        if (owner.playback == null) {
            return;
        }
        if (!fromTouch) {
            return;
        }

        final long userTime;
        // Progress counts thousandths of the duration. Widening to long first keeps the product
        // from overflowing int; for example, 200000 * 250 / 1000 gives 50000.
        userTime = ((long)owner.playback.getDuration()) * progress / 1000L;

        //noinspection ConstantConditions
        owner.playback.seekTo((int)userTime);

        TextView positionText = owner.positionText;
        if (positionText != null) {
            positionText.setText(owner.formatTime((int)userTime));
        }
    }
}
