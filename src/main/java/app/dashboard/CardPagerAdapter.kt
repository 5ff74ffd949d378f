/*
 * Supplies a ViewPager with one CardView per dashboard card, each built by the card itself for the
 * given user. instantiateItem adds the view, wires clicks through DashboardCardClickListener and
 * records it in cardViews. destroyItem removes the view and clears its slot.
 */
package app.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import app.ui.dashboard.DashboardCard
import com.orange.omnis.domain.user.User
import java.util.LinkedHashMap

class CardPagerAdapter(
    var cards: List<DashboardCard?>,
    val user: User?,
    val listener: CardClickListener
) : PagerAdapter() {
    val cardViews = LinkedHashMap<Int, CardView?>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The Unit returned here never matches a view in isViewFromObject.
        val card = cards[position] ?: return Unit // Just to get the right type
        val binding = card.createBinding(container, user)

        val root = binding.root

        container.addView(root)

        root.setOnClickListener(DashboardCardClickListener(this, card))
        cardViews[position] = root as CardView

        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, objects: Any) {
        (objects as? View)?.let(container::removeView)
        // The position key stays in the map with a null value.
        cardViews[position] = null
    }

    override fun getCount(): Int {
        return cards.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    interface CardClickListener {
        fun onCardClick(card: DashboardCard)
    }
}
