/*
 * Builds a menu row of icon, name, optional info text and chevron from styled attributes, and lets
 * callers change icon, name and info later. The init block reads each attribute once and routes
 * icon, name and info through the public setters, so attribute values and later calls follow the
 * same hide-when-empty rules.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.MenuComponentBinding
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

class MenuLayout(
    context: Context,
    attrs: AttributeSet?
) :

    ConstraintLayout(context, attrs) {

    private val bindingLazy: Lazy<MenuComponentBinding> = lazy {
        inflateBinding(
            MenuComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
    private val binding: MenuComponentBinding get() = bindingLazy.value

    init {
        attrs?.also { attributeSet ->
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.MenuLayout, 0, 0)
            setMenuIcon(array.getDrawable(R.styleable.MenuLayout_mlAMenuIcon))
            binding.lMenuIcon.setApplyTint(array.getBoolean(R.styleable.MenuLayout_mlBApplyTint, true))
            setMenuName(array.getString(R.styleable.MenuLayout_mlDMenuName))
            setMenuInfo(array.getString(R.styleable.MenuLayout_mlCMenuInfo))
            val hasThumbnail = array.getBoolean(R.styleable.MenuLayout_mlEHasThumbnail, false)
            // A thumbnail row gets the taller thumbnail item height, otherwise the icon item
            // height is used, and the result is written to the root view's layout params.
            val height = if (hasThumbnail) {
                resources.getDimensionPixelSize(R.dimen.list_single_line_with_thumbnail_item_height)
            } else resources.getDimensionPixelSize(R.dimen.list_single_line_with_icon_item_height)
            binding.root.layoutParams.height = height
            // The chevron defaults to visible when the attribute is absent.
            binding.ivChevron.visibility = if (array.getBoolean(R.styleable.MenuLayout_mlFShowChevron, true)) View.VISIBLE else View.GONE
            array.recycle()
        }
    }

    fun setMenuIcon(icon: Drawable?) {
        binding.lMenuIcon.apply {
            setIconDrawable(icon) // can be null
            // A null icon collapses the icon view to GONE so it takes no space.
            visibility = if (icon == null) View.GONE else View.VISIBLE
        }
    }

    fun setMenuInfo(menuInfo: String?) {
        binding.tvMenuInfo.apply {
            // Null, empty or whitespace-only info hides the view and leaves its previous text in
            // place.
            if (menuInfo.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = menuInfo
                visibility = View.VISIBLE
            }
        }
    }

    fun setMenuName(menuName: String?) {
        binding.tvMenuName.text = menuName
    }

    fun setMenuInfo(@StringRes menuInfo: Int?) {
        // A null or non-positive id such as 0 is ignored, so the current info stays as it was
        // rather than being hidden.
        menuInfo?.takeIf { it > 0 }?.also { setMenuInfo(context.getString(it)) }
    }

}
