package com.orange.omnis.ui

import android.app.Activity
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

/**
 * The activity's view model: kept in its ViewModelStore (so it outlives configuration changes) and
 * built through the Kodein binding tagged with the view model's class name.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(): Lazy<VM> = lazy {
    ViewModelProvider(this, KodeinViewModelFactory((this as KodeinAware))).get(VM::class.java)
}

/**
 * The activity's data binding, inflated once through the binding class's static inflate(LayoutInflater).
 */
inline fun <reified B : ViewDataBinding> Activity.binding(): Lazy<B> = lazy {
    B::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
}

/**
 * Builds view models from the Kodein bindings tagged with their class name.
 */
class KodeinViewModelFactory(private val kodeinAware: KodeinAware) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        kodeinAware.kodein.direct.Instance(TT(modelClass), modelClass.name)
}
