/*
 * Draws a bar chart of invoices as a custom ConstraintLayout. The constructor fills the background
 * layer with an axis line and five horizontal guide rows. Assigning invoices rebuilds the graph
 * layer with one bar, connector, price chip and background column per invoice, grouped into
 * alternating month columns with month and year labels. Every view gets a generated id and is
 * placed by cloning the shared constraintSet from its layer, adding connections and applying it
 * back. After layout, onLayout lifts chips that overlap an earlier chip above it and pads the
 * graph start so the first chips are not cut off.
 */
package com.orange.omnis.library.invoices.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.orange.myorange.ocd.R
import app.user.UserSession
import app.network.capitalize
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.Invoice.InvoiceStatus.PARTIALLY_PAID
import com.orange.omnis.library.invoices.domain.Invoice.InvoiceStatus.UNPAID
import app.invoice.databinding.InvoicesChartComponentBinding
import app.invoice.util.InvoiceExtensionsKt.hasNonNegativePrice
import app.invoices.status.bindStatus
import app.ui.base.QuantityFormatter
import app.ui.binding.setQuantityText
import java.text.SimpleDateFormat
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Invoices fixed chart
 * @param context Context
 * @param attrs AttributeSet
 */
class InvoicesChart(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Pixel sizes read from dimension resources. startPadding is the inset before the first column
     * and after the last one, and bottomMargin is the space left under the graph, to which
     * negativeBarHeight is added to place the axis.
     */
    private val startPadding = resources.getDimension(R.dimen.invoice_graph_start_padding).toInt()
    private val bottomMargin = resources.getDimension(R.dimen.invoice_graph_bottom_margin).toInt()
    private val monthMinWidth = resources.getDimension(R.dimen.invoice_graph_month_min_width).toInt()
    private val topSpacing = resources.getDimension(R.dimen.spacing_xxs).toInt()
    private val chipSpacing = resources.getDimension(R.dimen.spacing_xxs).toInt()
    private val barDefaultMargin = resources.getDimension(R.dimen.invoice_graph_bar_default_margin).toInt()
    private val barWidth = resources.getDimension(R.dimen.invoice_graph_bar_width).toInt()
    /**
     * Height given to every bar for which hasNonNegativePrice is false; it is also the depth
     * reserved below the axis, so the axis sits at bottomMargin plus this value from the bottom.
     */
    private var negativeBarHeight = resources.getDimension(R.dimen.invoice_graph_negative_bar_height).toInt()
    private val priceLinkDefaultHeight = resources.getDimension(R.dimen.invoice_graph_price_link_default_height).toInt()
    private val priceTopMargin = resources.getDimension(R.dimen.invoice_graph_price_top_margin).toInt()
    private var barColor = ContextCompat.getColor(context, R.color.invoices_graph_bar)
    private var greenColor = ContextCompat.getColor(context, R.color.functional_green)
    /**
     * Price chips in the order they were added, walked by onLayout to detect overlaps between
     * neighbours.
     */
    private val monthViews = mutableListOf<View>()
    /**
     * Width of the widest chip measured during the last rebuild; onLayout divides it by a slot
     * width to know how many neighbours a chip can reach.
     */
    private var maxMonthWidth = 0
    /**
     * Stays true only while every month holds a single invoice; one month with two or more
     * invoices switches onLayout to narrower slot widths.
     */
    private var barsFitSingleRow = true

    /**
     * The application context must implement KodeinAware, otherwise this cast fails when the view
     * is constructed.
     */
    private val kodein: Kodein = (context.applicationContext as KodeinAware).kodein
    private val quantityFormatter: QuantityFormatter by kodein.instance()
    private val userService: UserSession by kodein.instance()

    /**
     * Standalone full month name and four-digit year, formatted in the locale returned when the
     * view is built; both formatters are created once.
     */
    private val monthFormat = SimpleDateFormat("LLLL", getPreferredLocale())
    private val yearFormat = SimpleDateFormat("yyyy", getPreferredLocale())
    /**
     * Shared by the background build, the graph rebuild and onLayout; each use first clones the
     * current state of a layout, which replaces the set's contents.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Invoices of the chart
     */
    var invoices: List<Invoice> = emptyList()
        set(value) {
            field = value
            // Each assignment rebuilds the whole graph; an empty list leaves maxPrice at its
            // previous value and just clears the graph. maxPrice is taken over all invoices,
            // including those without startPeriod that are not drawn, and PriceBar divides by it.
            if (value.isNotEmpty()) {
                maxPrice = value.maxOf { it.price.value }
            }
            // Dropping old views and resetting the measurements keeps monthViews, maxMonthWidth
            // and barsFitSingleRow in step with the new list.
            binding.lGraph.removeAllViews()
            monthViews.clear()
            maxMonthWidth = 0
            barsFitSingleRow = true
            // Invoices without startPeriod are skipped; the rest are drawn left to right in date
            // order, which the month grouping below relies on.
            val sortedInvoices = value.filter { it.startPeriod != null }.sortedBy { it.startPeriod }
            // Carried across iterations: the current column colour, the previous month and year
            // text, the first spacer of the current month and the spacer the next column attaches
            // to.
            var background = R.color.transparent
            var lastYear: String? = null
            var lastMonth: String? = null
            var monthStartView: View? = null
            var lastAnchorView: View? = null

            sortedInvoices.forEachIndexed { index, invoice ->
                val month = monthFormat.format(invoice.startPeriod!!)
                val year = yearFormat.format(invoice.startPeriod!!)
                // Months are compared as formatted text plus year, so invoices in the same
                // calendar month share one column group and one label.
                val newMonth = month != lastMonth || year != lastYear

                var yearView: View? = null
                if (newMonth) {
                    // The colour alternates on each new month, starting with the grey background
                    // for the first month, so adjacent months are told apart.
                    background = if (background == R.color.transparent) {
                        R.color.invoices_graph_background
                    } else {
                        R.color.transparent
                    }
                    // A year label is added on the first invoice and whenever the year changes.
                    if (year != lastYear) {
                        yearView = TextView(binding.lGraph.context).apply {
                            id = View.generateViewId()
                            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                            TextViewCompat.setTextAppearance(this, R.style.OmnisCaptionBold)
                            text = year
                            binding.lGraph.addView(this)
                        }
                    }
                }
                lastMonth = month
                lastYear = year

                // Looking one invoice ahead tells whether this one closes its month; the last
                // invoice always does, since its next values are null.
                val nextMonth: String?
                val nextYear: String?
                if (sortedInvoices.size - 1 != index) {
                    nextMonth = monthFormat.format(sortedInvoices[index + 1].startPeriod!!)
                    nextYear = yearFormat.format(sortedInvoices[index + 1].startPeriod!!)
                } else {
                    nextMonth = null
                    nextYear = null
                }

                val nextNewMonth = month != nextMonth || year != nextYear

                // An invoice alone in its month is centred in a column of monthMinWidth:
                // monthMinWidth 48 and barWidth 8 give 20 px on each side, 8 + 20 + 20 = 48.
                // Otherwise bars are separated by barDefaultMargin.
                val applyDashedWidth = newMonth && nextNewMonth
                val dashedWidth = if (applyDashedWidth) {
                    (monthMinWidth - barWidth) / 2
                } else {
                    barDefaultMargin
                }
                barsFitSingleRow = barsFitSingleRow && applyDashedWidth

                val bar = PriceBar(binding.lGraph.context, invoice)
                binding.lGraph.addView(bar)
                val link = PriceLink(binding.lGraph.context)
                binding.lGraph.addView(link)
                // The chip tint depends on whether its month column is grey, so it keeps contrast
                // with the column.
                val chip = PriceChip(binding.lGraph.context, invoice, background == R.color.invoices_graph_background)
                binding.lGraph.addView(chip)
                monthViews.add(chip)

                // store max picto width to know if picto already displayed at the same place
                chip.measure(0, 0)
                maxMonthWidth = maxOf(maxMonthWidth, chip.measuredWidth)

                // Column width is the bar plus the space before it; the space after is added only
                // for the month's last invoice, so a month of several invoices ends with one
                // trailing margin.
                var width = barWidth + dashedWidth
                var monthView: View? = null
                if (nextNewMonth) {
                    // The month label spans from the month's first spacer to this spacer, so it is
                    // created only on the month's last invoice, once both ends exist.
                    monthView = TextView(binding.lGraph.context).apply {
                        id = View.generateViewId()
                        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                            topMargin = topSpacing
                        }
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        TextViewCompat.setTextAppearance(this, R.style.OmnisCaptionLight)
                        text = month.capitalize(getPreferredLocale())
                        binding.lGraph.addView(this)
                    }
                    width += dashedWidth
                }

                // Spacer height comes from its top and bottom constraints; horizontalBias 0 keeps
                // the last spacer against its neighbour when it is also tied to the parent end.
                val backgroundSpacer = BackgroundSpacer(binding.lGraph.context, background).apply {
                    layoutParams = LayoutParams(width, 0).apply {
                        horizontalBias = 0f
                    }
                    binding.lGraph.addView(this)
                }

                if (newMonth) {
                    monthStartView = backgroundSpacer
                }

                // Cloning picks up the constraints of all views added so far, so the connections
                // below add to them rather than replacing them.
                constraintSet.clone(binding.lGraph)

                // constraint the bar to the background spacer
                var bottomMargin = bottomMargin
                // Bars for which hasNonNegativePrice is true stand on the axis, negativeBarHeight
                // above bottomMargin; the others start at bottomMargin and fill the space below
                // the axis.
                if (hasNonNegativePrice(invoice)) {
                    bottomMargin += negativeBarHeight
                }
                constraintSet.connect(bar.id, BOTTOM, PARENT_ID, BOTTOM, bottomMargin)
                // The first bar is offset from the parent start by startPadding plus its side
                // space; later bars follow the previous spacer.
                lastAnchorView?.let {
                    constraintSet.connect(bar.id, START, it.id, END, dashedWidth)
                } ?: constraintSet.connect(bar.id, START, PARENT_ID, START, startPadding + dashedWidth)

                // constraint price chip
                var priceTopMargin = if (hasNonNegativePrice(invoice)) {
                    priceLinkDefaultHeight
                } else {
                    0
                }
                // The chip is centred over the bar and held by verticalBias 1 at
                // priceLinkDefaultHeight above it, leaving room for the link; over other bars it
                // sits directly on the bar top.
                constraintSet.connect(chip.id, START, bar.id, START, 0)
                constraintSet.connect(chip.id, END, bar.id, END, 0)
                constraintSet.connect(chip.id, BOTTOM, bar.id, TOP, priceTopMargin)
                constraintSet.connect(chip.id, TOP, PARENT_ID, TOP, this.priceTopMargin)

                // constraint price link
                constraintSet.connect(link.id, START, bar.id, START, 0)
                // The link has height 0, so these constraints stretch it across the gap between
                // the chip bottom and the bar top.
                constraintSet.connect(link.id, END, bar.id, END, 0)
                constraintSet.connect(link.id, BOTTOM, bar.id, TOP, 0)
                constraintSet.connect(link.id, TOP, chip.id, BOTTOM, 0)

                // constraint background spacer
                priceTopMargin = this.bottomMargin + negativeBarHeight
                // The spacer's bottom matches the axis position, so columns cover only the area
                // above the axis; priceTopMargin is reused to hold that value.
                lastAnchorView?.let {
                    constraintSet.connect(backgroundSpacer.id, START, it.id, END, 0)
                } ?: constraintSet.connect(backgroundSpacer.id, START, PARENT_ID, START, startPadding)
                constraintSet.connect(backgroundSpacer.id, TOP, PARENT_ID, TOP, 0)
                constraintSet.connect(backgroundSpacer.id, BOTTOM, PARENT_ID, BOTTOM, priceTopMargin)
                // Only the last spacer is tied to the parent end, which leaves startPadding after
                // the final column.
                if (index == (sortedInvoices.size - 1)) {
                    constraintSet.connect(backgroundSpacer.id, END, PARENT_ID, END, startPadding)
                }
                // The year label sits in the top-start corner of the year's first column, inset by
                // chipSpacing.
                if (yearView != null) {
                    constraintSet.connect(yearView.id, START, backgroundSpacer.id, START, chipSpacing)
                    constraintSet.connect(yearView.id, TOP, backgroundSpacer.id, TOP, chipSpacing)
                }
                // The month label is pinned to the graph bottom, under the axis, and stretched
                // across all columns of its month.
                if (monthView != null) {
                    constraintSet.connect(monthView.id, BOTTOM, PARENT_ID, BOTTOM, 0)
                    constraintSet.connect(monthView.id, END, backgroundSpacer.id, END, 0)
                    monthStartView?.let {
                        constraintSet.connect(monthView.id, START, it.id, START, 0)
                    }
                }
                constraintSet.applyTo(binding.lGraph)
                binding.lGraph.setConstraintSet(null)
                binding.lGraph.requestLayout()

                // The next iteration's bar and spacer attach to this spacer's end.
                lastAnchorView = backgroundSpacer
            }
        }
    private var maxPrice = 0.0
    private val binding by lazy {
        InvoicesChartComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        createBackground()
    }

    /**
     * Runs after each layout; the constraint changes below request new passes, so the overlap
     * check repeats until it finds no overlap.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // tempMinWidth is the narrowest slot a chip gets: a full month column when every month has
        // one invoice, else half of a bar with its two default margins.
        var tempMinWidth = if (barsFitSingleRow) {
            monthMinWidth
        } else {
            (barDefaultMargin * 2 + barWidth) / 2
        }
        // Integer count of slots the widest chip can span, and so of earlier chips each chip is
        // compared with; a 100 px chip over 48 px columns gives 2, while a chip narrower than one
        // slot gives 0 and skips the check.
        val multiRowFactor = maxMonthWidth / tempMinWidth

        // check that there is no overlap between chips
        if (multiRowFactor > 0) {
            val marginTop = resources.getDimension(R.dimen.spacing_xxs).toInt()
            monthViews.forEachIndexed { index, view ->
                for (i in 1..multiRowFactor) {
                    // getOrNull skips comparisons that would reach before the first chip.
                    if (monthViews.getOrNull(index - i) != null) {
                        val viewLocation = intArrayOf(0, 0)
                        val lastViewLocation = intArrayOf(0, 0)
                        view.measure(0, 0)
                        view.getLocationOnScreen(viewLocation)
                        monthViews[index - i].measure(0, 0)
                        monthViews[index - i].getLocationOnScreen(lastViewLocation)
                        // Rectangle test on screen positions and measured sizes; edges that only
                        // touch do not count as overlap.
                        val overlap = viewLocation[0] < lastViewLocation[0] + monthViews[index - i].measuredWidth &&
                            viewLocation[0] + view.measuredWidth > lastViewLocation[0] &&
                            viewLocation[1] < lastViewLocation[1] + monthViews[index - i].measuredHeight &&
                            viewLocation[1] + view.measuredHeight > lastViewLocation[1]

                        // The overlapping chip is re-anchored above the earlier chip, replacing
                        // its bottom link to its own bar. Only one chip moves per pass, and
                        // returning also skips the padding step until a later pass.
                        if (overlap) {
                            val layout = view.parent as ConstraintLayout
                            constraintSet.clone(layout)
                            constraintSet.connect(
                                view.id,
                                BOTTOM,
                                monthViews[index - i].id,
                                TOP,
                                marginTop
                            )
                            constraintSet.applyTo(layout)
                            layout.setConstraintSet(null)
                            layout.requestLayout()
                            view.requestLayout()
                            return
                        }
                    }
                }
            }
        }

        // In the single-row case the slot is halved, so 48 becomes 24.
        if (barsFitSingleRow) {
            tempMinWidth /= 2
        }
        val singleRowFactor = maxMonthWidth / tempMinWidth
        var translationFactor = 0
        if (singleRowFactor > 0) {
            // Only the first singleRowFactor chips can stick out past the start. Padding is the
            // largest amount by which half a chip's width exceeds tempMinWidth * (index + 1) +
            // startPadding, never below 0: a 100 px chip, tempMinWidth 24 and startPadding 16 at
            // index 0 give 50 - 40 = 10 px.
            monthViews.take(singleRowFactor).forEachIndexed { index, view ->
                val startPadding = startPadding
                translationFactor = (maxOf(view.measuredWidth / 2 - (tempMinWidth * (index + 1) + startPadding), translationFactor))
            }
            // Only the left padding changes; the other three are kept.
            binding.lGraph.setPadding(
                translationFactor,
                binding.lGraph.paddingTop,
                binding.lGraph.paddingRight,
                binding.lGraph.paddingBottom
            )
        }
    }

    /**
     * Find out the preferred user language
     *
     * @return the preferred Locale, or the default one
     */
    private fun getPreferredLocale(): Locale {
        // Falls back to the device default while the session holds no preferred locale value.
        return userService.preferredLocaleLiveData.value
            ?: Locale.getDefault()
    }

    private fun createBackground() {
        // Ids of the guide rows in top-to-bottom order, used to build the chain below.
        val dashesArrayList = mutableListOf<Int>()
        binding.lBackground.apply {
            // With this bottom margin the layer's bottom edge, and so the axis, sits at
            // bottomMargin + negativeBarHeight, matching the spacers and bars of the graph layer.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.bottomMargin = bottomMargin + negativeBarHeight
            layoutParams = params

            val axisSize = resources.getDimension(R.dimen.gauge_chart_axis_line_size).toInt()
            val color = ContextCompat.getColor(context, R.color.invoices_graph_divider)
            val axisView = View(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(0, axisSize)
                setBackgroundColor(color)
                // translationZ 1 draws the axis above the guide rows that share its bottom edge.
                translationZ = 1f
            }
            addView(axisView)
            constraintSet.clone(binding.lBackground)
            constraintSet.connect(axisView.id, START, PARENT_ID, START, 0)
            constraintSet.connect(axisView.id, END, PARENT_ID, END, 0)
            constraintSet.connect(axisView.id, BOTTOM, PARENT_ID, BOTTOM, 0)

            // Five rows with the row drawable, each linked to its predecessor in both directions;
            // the first is tied to the top and the fifth to the bottom.
            for (index in 0 until 5) {
                val dash = View(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    setBackgroundResource(R.drawable.layerlist_invoices_graph_background_row)
                    addView(this)
                }
                constraintSet.connect(dash.id, START, PARENT_ID, START, 0)
                constraintSet.connect(dash.id, END, PARENT_ID, END, 0)
                var constrained = false
                dashesArrayList.lastOrNull()?.let {
                    constraintSet.connect(it, BOTTOM, dash.id, TOP, 0)
                    constraintSet.connect(dash.id, TOP, it, BOTTOM, 0)
                    if (index == 4) {
                        constraintSet.connect(dash.id, BOTTOM, PARENT_ID, BOTTOM, 0)
                    }
                    constrained = true
                }
                if (!constrained) {
                    constraintSet.connect(dash.id, TOP, PARENT_ID, TOP, 0)
                }
                dashesArrayList.add(dash.id)
            }

            val refs = dashesArrayList.toIntArray()
            // A vertical chain needs at least two members; here refs holds five.
            if (refs.size < 2) {
                throw IllegalArgumentException("must have 2 or more" +
                    " widgets in a chain")
            }
            // CHAIN_SPREAD_INSIDE keeps the first row at the top and the last at the bottom, and
            // spreads the rest evenly between them; the links are set again here so the chain is
            // complete.
            constraintSet.setVerticalChainStyle(refs[0], ConstraintSet.CHAIN_SPREAD_INSIDE)
            constraintSet.connect(refs[0], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            for (i in 1 until refs.size) {
                constraintSet.connect(refs[i], ConstraintSet.TOP, refs[i - 1], ConstraintSet.BOTTOM, 0)
                constraintSet.connect(refs[i - 1], ConstraintSet.BOTTOM, refs[i], ConstraintSet.TOP, 0)
            }
            constraintSet.connect(refs[refs.size - 1], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

            constraintSet.applyTo(binding.lBackground)
            binding.lBackground.setConstraintSet(null)
            binding.lBackground.requestLayout()
        }
    }

    /**
     * Coloured rectangle behind one invoice, sized only by its constraints since both dimensions
     * are 0; its bottom padding equals negativeBarHeight.
     */
    inner class BackgroundSpacer(context: Context, backgroundColorRes: Int) : View(context) {
        init {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
            setPadding(paddingLeft, paddingTop, paddingRight, negativeBarHeight)
        }
    }

    /**
     * Height scales with price against maxPrice, up to invoice_graph_bar_max_height: price 30,
     * maxPrice 60 and a 200 px maximum give 100 px. A zero price yields a 1 px line, and bars for
     * which hasNonNegativePrice is false get the fixed negativeBarHeight and the green colour.
     */
    inner class PriceBar(context: Context, invoice: Invoice) : View(context) {
        init {
            val maxHeight = if (invoice.price.value == 0.0) {
                1
            } else {
                if (hasNonNegativePrice(invoice)) {
                    val maxHeight = resources.getDimension(R.dimen.invoice_graph_bar_max_height)
                    (invoice.price.value / maxPrice * maxHeight).toInt()
                } else {
                    negativeBarHeight
                }
            }
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(barWidth, maxHeight)
            setBackgroundColor(if (hasNonNegativePrice(invoice)) barColor else greenColor)
        }
    }

    /**
     * Thin connector in the bar colour; its zero height lets the constraints stretch it between
     * chip and bar.
     */
    inner class PriceLink(context: Context) : View(context) {
        private val linkWidth = resources.getDimension(R.dimen.invoice_graph_price_link_width).toInt()
        init {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(linkWidth, 0)
            setBackgroundColor(barColor)
        }
    }

    /**
     * Pill showing the formatted price, green when hasNonNegativePrice is false, plus a status
     * icon for UNPAID or PARTIALLY_PAID invoices; translationZ 1 draws it above columns and links.
     */
    inner class PriceChip(context: Context, invoice: Invoice, hasGreyMainBackground: Boolean) : LinearLayout(context) {
        private val chipHeight = resources.getDimension(R.dimen.invoice_graph_price_chip_height).toInt()
        private val spacingPadding = resources.getDimension(R.dimen.spacing_xxs).toInt()

        init {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, chipHeight).apply {
                // verticalBias 1 pushes the chip to the bottom of the space between the graph top
                // and its bottom constraint.
                verticalBias = 1f
            }
            gravity = Gravity.CENTER_VERTICAL
            translationZ = 1f
            setPadding(spacingPadding, 0, spacingPadding, 0)
            setBackgroundResource(R.drawable.invoice_price_chip)
            // Chips in grey columns get the window-background tint and the others the coloured
            // tint, so each chip contrasts with its column.
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, if (hasGreyMainBackground) {
                    R.color.window_background
                } else {
                    R.color.invoice_price_colored_chip
                })
            )

            addView(TextView(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                setQuantityText(invoice.price, quantityFormatter, null, null)
                TextViewCompat.setTextAppearance(this, R.style.OmnisCaption)
                if (!hasNonNegativePrice(invoice)) {
                    setTextColor(greenColor)
                }
            })

            if (listOf(UNPAID, PARTIALLY_PAID).contains(invoice.status)) {
                addView(ImageView(context).apply {
                    val spacing = resources.getDimension(R.dimen.spacing_xxs).toInt()
                    val size = resources.getDimension(R.dimen.invoice_graph_status_size).toInt()
                    id = View.generateViewId()
                    layoutParams = LayoutParams(size, size).apply {
                        marginStart = spacing
                    }
                    bindStatus(invoice)
                })
            }
        }
    }
}
