/*
 * Shrinks pages' height and raises card elevation by their distance from the ViewPager's centre,
 * where the centred page gets the most elevation.
 */
package app.dashboard

import android.view.View
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

internal class CardScaleTransformer() : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val cardView = page as? CardView

        if (position > -1f && position < 1f) {
            // At position 0.5: 0.5 × 0.16666664 ≈ 0.083, so scaleY ≈ 0.933 and elevation is 48 +
            // 0.5 × (6 − 48) = 27. At 0 the sum passes 1, so min caps it.
            val deltaScale = (1f - abs(position)) * 0.16666664f
            page.scaleY = min(MIN_SCALE + deltaScale, 1f)

            val deltaElevation = abs(position) * (MIN_ELEVATION - MAX_ELEVATION)
            cardView?.elevation = MAX_ELEVATION + deltaElevation
        } else {
            page.scaleY = MIN_SCALE
            cardView?.elevation = MIN_ELEVATION
        }
    }

    companion object {
        private const val MAX_ELEVATION = 48f
        private const val MIN_ELEVATION = 6f

        private const val MIN_SCALE = .85f
    }
}
