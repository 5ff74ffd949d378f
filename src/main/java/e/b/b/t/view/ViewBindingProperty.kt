/*
 * Fragment property delegate that creates a ViewBinding on first read by calling the binding
 * class's static bind(View) through reflection. It caches the binding and clears it when the
 * fragment's view lifecycle is destroyed. Reads need the fragment to have a view, because
 * requireView throws otherwise.
 */
package e.b.b.t.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingProperty<T : ViewBinding>(
  private val clazz: Class<T>
) : ReadOnlyProperty<Fragment, T> {
  var binding: T? = null
  private var lifecycle: Lifecycle? = null
  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
    // A new view lifecycle means a new view, so an observer is added once per view lifecycle
    // rather than on every read.
    if (lifecycle != viewLifecycle) {
      lifecycle = viewLifecycle
      viewLifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
          binding = null
        }
      })
    }
    return binding ?: run {
      val bindingClass = clazz
      val view = thisRef.requireView()
      // Looks up the generated static bind(View) method of the binding class.
      val method: Method? = try {
        bindingClass.getMethod("bind", View::class.java)
      } catch (e: Throwable) {
        null
      }
      if (method == null)
        throw NoSuchMethodException("Could not find a bind method for " + bindingClass.name)
      @Suppress("UNCHECKED_CAST")
      method.invoke(null, view) as T
    }.also { binding = it }
  }

}
