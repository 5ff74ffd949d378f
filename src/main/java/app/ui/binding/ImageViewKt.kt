/*
 * Binding helpers for image views: they load a URL through Glide with an optional placeholder, set
 * a drawable resource by id, or apply one tint colour for every view state.
 */
@file:JvmName("ImageViewKt")
package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    // Glide is not started for a view with no context.
    if (context == null) return
    val builder = Glide.with(context).load(url)
    placeholder?.let { builder.placeholder(it) }
    builder.into(this)
}

fun ImageView.setImageResourceId(resourceId: Int) {
    setImageResource(resourceId)
}

fun ImageView.setTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}
