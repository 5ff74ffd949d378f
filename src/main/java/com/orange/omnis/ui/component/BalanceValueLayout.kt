/*
 * Displays a balance as a grouped integer with an optional decimal suffix, an optional
 * initial-value suffix, and a unit placed before or after the number. Values come from XML
 * attributes in init or from the data-binding setters. Each setter stores one field and calls
 * updateView, which rebuilds every text, visibility, style and color from the stored fields.
 * Numeric setters first turn the Double into a string whose decimal count depends on the unit,
 * then pass it to the string setters. The Double is kept only so that conversion can be redone
 * when the unit changes.
 */
package com.orange.omnis.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.orange.myorange.ocd.R
import app.config.DashboardSettings as OmnisConfiguration
import com.orange.omnis.domain.DomainUnit
import app.ui.base.DigitFormatter
import app.ui.binding2.BalanceValueComponentBinding
import app.ui.base.currentLocale
import app.ui.base.inflateBinding
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class BalanceValueLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KodeinAware {

    /**
     * In layout-editor preview an empty container is used, so the application context only has to
     * be KodeinAware at run time.
     */
    override val kodein: Kodein = if (!isInEditMode) {
        (context.applicationContext as KodeinAware).kodein
    } else {
        Kodein {}
    }

    private val digitFormatter: DigitFormatter by instance()
    private val omnisConfiguration: OmnisConfiguration by instance()
    /**
     * Inflated on first access and attached to this layout as its children; the first statement of
     * init triggers it.
     */
    private val binding by lazy {
        inflateBinding(
            BalanceValueComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * Raw amounts from the Double setters, kept so setBalanceUnit can reformat them with the new
     * unit's decimal count.
     */
    private var balanceValueAmount: Double? = null
    private var balanceInitialValueAmount: Double? = null
    private var unit: String? = ""
    /**
     * The text actually shown; it is split on "." or on the formatter's decimal separator into an
     * integer part and a decimal part.
     */
    private var valueText: String? = ""
    private var initialValueText: String? = null
    private var valueFormat: ValueFormat = DEFAULT_VALUE_FORMAT
    private var fontSize: FontSize = DEFAULT_FONT_SIZE
    private var textColor = ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)

    init {
        // Follow the layout direction of the configuration locale
        binding.root.layoutDirection = TextUtils.getLayoutDirectionFromLocale(resources.configuration.currentLocale)

        // Without attributes nothing is drawn here, so the views keep their inflated defaults
        // until a setter runs.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.BalanceValueLayout, 0, 0)
            valueText = attributes.getString(R.styleable.BalanceValueLayout_bvlCValue)
            initialValueText = attributes.getString(R.styleable.BalanceValueLayout_bvlAInitialValue)
            unit = attributes.getString(R.styleable.BalanceValueLayout_bvlBUnit)

            // Enums are stored as their ordinal; an integer with no matching ordinal, such as 5,
            // falls back to the default instead of failing.
            val savedValueFormat = attributes.getInteger(R.styleable.BalanceValueLayout_bvlFValueFormat, valueFormat.ordinal)
            valueFormat = ValueFormat.values().firstOrNull { valueFormat -> valueFormat.ordinal == savedValueFormat }
                ?: DEFAULT_VALUE_FORMAT

            val savedFontSize = attributes.getInteger(R.styleable.BalanceValueLayout_bvlEFontSize, fontSize.ordinal)
            fontSize = FontSize.values().firstOrNull { fontSize -> fontSize.ordinal == savedFontSize }
                ?: DEFAULT_FONT_SIZE
            textColor = attributes.getColor(R.styleable.BalanceValueLayout_bvlGTextColor, ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))

            // A true bold flag overrides the font size attribute and forces BIG.
            if (attributes.getBoolean(R.styleable.BalanceValueLayout_bvlDBold, false)) {
                fontSize = FontSize.BIG
            }
            updateView()
            attributes.recycle()
        }
    }

    private fun getUnitPart(): String {
        return unit ?: ""
    }

    /**
     * Only the integer part of the initial value is kept: "1500.75" becomes the separator string
     * followed by "1 500"; null gives an empty string.
     */
    private fun getInitialValuePart(): String {
        return initialValueText?.let { "${resources.getString(R.string.balance_value_initial_value_separator)}${formatValue(it)}" } ?: ""
    }

    /**
     * Takes the piece after the first separator and shows it only if it parses as a positive Int,
     * prefixed with the formatter's separator and with a single digit padded to two: with "." as
     * separator, "12.5" gives ".50", "12.05" gives ".05" and "12.00" gives nothing.
     */
    private fun getCommaAndDecimalPart():String {
        return valueText?.split(".", digitFormatter.getDecimalSeparator().toString())?.getOrNull(1)?.let {

            val decimalPart = try {
                when {
                    it.toInt() > 0 -> "${digitFormatter.getDecimalSeparator()}${if (it.length > 1) it else "${it}0"}"
                    else -> ""
                }

            } catch (e: NumberFormatException) {
                // Decimals that are not a number, such as "5a", are logged and dropped rather than
                // shown.
                Timber.d("'$it' is not a number: $e")
                ""
            }
            decimalPart

        } ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() = with(binding) {
        val unitPart = getUnitPart()
        var value: String? = valueText
        // With a prefixed unit, a leading minus moves in front of the unit: "-5" with unit "X"
        // shows "-X" and then "5".
        val prefixedUnit = if (isUnitPrefixed()) {
            if (valueText?.firstOrNull() == '-') {
                value = valueText?.substringAfter('-')
                "-$unitPart"
            } else {
                unitPart
            }
        } else {
            unitPart
        }


        // Grouped integer plus decimal suffix: "1234567.5" shows "1 234 567.50" when "." is the
        // separator.
        tvBalanceValue.text = "${formatValue(value)}${getCommaAndDecimalPart()}"

        // The initial-value suffix appears only in INTEGER_WITH_INITIAL_VALUE format; in any other
        // format it is cleared.
        val valueInitialPart = if (valueFormat == ValueFormat.INTEGER_WITH_INITIAL_VALUE) getInitialValuePart() else ""

        tvBalanceValueInitialPart.text = valueInitialPart

        tvBalanceValueUnitPart.text = unitPart

        tvBalanceValueUnitPartPrefixed.text = prefixedUnit
        // Exactly one of the two unit views is visible, chosen by the same test that built
        // prefixedUnit.
        tvBalanceValueUnitPartPrefixed.visibility = if (isUnitPrefixed()) View.VISIBLE else View.GONE
        tvBalanceValueUnitPart.visibility = if (!isUnitPrefixed()) View.VISIBLE else View.GONE

        // SMALL and MEDIUM share the normal unit bottom padding; only BIG uses the larger one,
        // which is applied to the suffixed unit view alone.
        val (fontStyle, unitPartPaddingBottom) = when (fontSize) {
            FontSize.SMALL -> R.style.OmnisH5 to R.dimen.balance_value_layout_unit_bottom_padding
            FontSize.MEDIUM -> R.style.OmnisH4 to R.dimen.balance_value_layout_unit_bottom_padding
            FontSize.BIG -> R.style.OmnisH3 to R.dimen.balance_value_layout_unit_bottom_big_padding
        }
        TextViewCompat.setTextAppearance(tvBalanceValue, fontStyle)
        TextViewCompat.setTextAppearance(tvBalanceValueBigFake, fontStyle)
        TextViewCompat.setTextAppearance(tvBalanceValueUnitPartPrefixed, fontStyle)
        tvBalanceValueUnitPart.setPadding(0, 0, 0, resources.getDimension(unitPartPaddingBottom).toInt())
        tvBalanceValue.setTextColor(textColor)
        tvBalanceValueInitialPart.setTextColor(textColor)
        tvBalanceValueUnitPart.setTextColor(textColor)
        tvBalanceValueUnitPartPrefixed.setTextColor(textColor)
    }

    /**
     * The integer part is grouped only if it is all digits: it is parsed as a Long and printed in
     * groups of three with a space, so "1234567" becomes "1 234 567". Anything else, such as "-5",
     * is returned unchanged, and null gives an empty string.
     */
    private fun formatValue(dashboardValue: String?): String {
        return dashboardValue?.let { value ->
            val valueIntPart = value.split(".", digitFormatter.getDecimalSeparator().toString()).getOrNull(0)

            return valueIntPart?.let {
                if (it.matches(Regex("""[0-9]+"""))) it else null
            }?.toLong()?.let {
                val formatSymbols = DecimalFormatSymbols(digitFormatter.resolveLocale())
                formatSymbols.groupingSeparator = ' '
                formatSymbols.decimalSeparator
                val intFormatter = DecimalFormat("###,###", formatSymbols)
                intFormatter.format(it)
            } ?: valueIntPart ?: ""
        } ?: ""
    }

    /**
     * Requires both the configured currency-prefix flag and a unit of type CREDIT; any other unit
     * stays suffixed.
     */
    private fun isUnitPrefixed() = omnisConfiguration.currencyConfiguration.isCurrencyPrefixed &&
            DomainUnit.findByValue(unit).type == DomainUnit.UnitType.CREDIT

    /**
     * Formats the stored amount and hands the string to the string setter, which redraws; does
     * nothing while no amount is stored.
     */
    private fun updateInitialValue() {
        balanceInitialValueAmount?.let { setBalanceInitialValue(digitFormatter.formatDecimal(it, getDecimalsCount())) }
    }

    private fun updateValue() {
        balanceValueAmount?.let { setBalanceValue(digitFormatter.formatDecimal(it, getDecimalsCount())) }
    }

    /**
     * CREDIT units use the configured decimal count; every other unit type uses 2.
     */
    private fun getDecimalsCount(): Int = when (DomainUnit.findByValue(unit).type) {
        DomainUnit.UnitType.CREDIT -> omnisConfiguration.currencyConfiguration.decimalsCount
        else -> DEFAULT_DECIMALS_COUNT
    }

    // region DataBinding setters
    fun setBalanceValue(balanceValue: String?) {
        this.valueText = balanceValue
        updateView()
    }

    fun setBalanceValue(balanceValue: Double?) {
        this.balanceValueAmount = balanceValue
        updateValue()
    }

    fun setBalanceValueBigSize(balanceValueBigSize: Boolean) {
        // False leaves the current size as it is rather than restoring a smaller one.
        if (balanceValueBigSize) setBalanceValueFontSize(FontSize.BIG)
    }

    fun setBalanceValueFontSize(fontSize: FontSize?) {
        this.fontSize = fontSize ?: DEFAULT_FONT_SIZE
        updateView()
    }

    fun setBalanceValueFormat(valueFormat: ValueFormat?) {
        this.valueFormat = valueFormat ?: DEFAULT_VALUE_FORMAT
        updateView()
    }

    fun setBalanceValueTextColor(balanceValueTextColor: Int) {
        this.textColor = balanceValueTextColor
        updateView()
    }

    fun setBalanceValueType(balanceValueType: ValueType?) = Unit // Accepted but ignored

    fun setBalanceInitialValue(balanceInitialValue: String?) {
        this.initialValueText = balanceInitialValue
        updateView()
    }

    fun setBalanceInitialValue(balanceInitialValue: Double?) {
        this.balanceInitialValueAmount = balanceInitialValue
        updateInitialValue()
    }

    /**
     * The unit is stored first because the decimal count and the prefix test read it. The stored
     * amounts are then reformatted, so a Double set earlier replaces any text passed to the string
     * setter after it.
     */
    fun setBalanceUnit(balanceUnit: String?) {
        this.unit = balanceUnit
        updateInitialValue()
        updateValue()
        updateView()
    }

    fun setIsBalanceUnitPrefixed(isBalanceUnitPrefixed: Boolean) = Unit // Accepted but ignored

    // endregion

    enum class ValueFormat { NUMBER, INTEGER_WITH_INITIAL_VALUE; companion object }

    enum class ValueType { REMAINING, CONSUMED, UNKNOWN }

    enum class FontSize {SMALL, MEDIUM, BIG; companion object }

    companion object {
        private val DEFAULT_VALUE_FORMAT = ValueFormat.NUMBER
        private val DEFAULT_FONT_SIZE = FontSize.SMALL
        private val DEFAULT_DECIMALS_COUNT = 2
        private val DEFAULT_TEXT_COLOR = R.color.text_default
    }
}
