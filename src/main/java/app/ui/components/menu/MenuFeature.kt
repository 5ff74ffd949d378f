/*
 * Base menu entry: title, icon, tag and enabled are fixed at construction, while loading
 * (initially false), badge and the bound row view can change. Subclasses may override visibility,
 * the click action and isSuggest.
 */
package app.ui.components.menu

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

open class MenuFeature(
    @param:StringRes @field:StringRes val titleRes: Int,
    @param:DrawableRes @field:DrawableRes val iconRes: Int,
    val featureTag: String,
    val enabled: Boolean = false
) {
    lateinit var itemView: View
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var badge: Int? = null
    open fun isVisible(context: Context): Boolean = true
    open fun getOnClick(): (() -> Unit)? = null
    /** Suggested rows use the taller thumbnail row height. */
    open val isSuggest: Boolean = false
}
