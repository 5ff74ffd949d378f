package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

// singleton creator of the default SharedPreferences binding
object SharedPreferencesBinding : (NoArgSimpleBindingKodein<Any?>) -> SharedPreferences {
  /**
   * Needs a Context bound in the container, since resolution fails without one. Returns the app's
   * default preferences file.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(binding.instance<Context>())
}
