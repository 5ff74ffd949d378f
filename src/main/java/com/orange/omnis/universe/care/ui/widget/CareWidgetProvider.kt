/*
 * Keeps home-screen widgets in step with a shared CareViewModel by rendering its state into
 * RemoteViews. onUpdate looks up the view model through Kodein from the application context. It
 * stores the widget manager, the ids and a locale-wrapped context in companion fields, then
 * registers one state observer and one locale observer with observeForever. Those observers
 * outlive any single provider object, so they read the stored fields whenever the view model
 * changes and call updateWidgets. onDisabled removes them and clears their references, so a later
 * onUpdate registers fresh ones.
 */
package com.orange.omnis.universe.care.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import androidx.lifecycle.Observer
import app.ui.base.LocaleContextWrapper
import app.care.consumption.deeplink.getRemaining
import app.ui.consumption.observers.screens.CareState
import app.ui.consumption.observers.screens.CareViewModel
import com.orange.myorange.ocd.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.util.Locale

class CareWidgetProvider : AppWidgetProvider(), KodeinAware {

    /**
     * Assigned at the start of onUpdate from the application context, which must implement
     * KodeinAware or the cast throws; reading it earlier throws because it is lateinit.
     */
    override lateinit var kodein: Kodein

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    /**
     * Takes both observers off the stored view model and nulls them. onUpdate also calls this when
     * Kodein returns a different view model instance. The stored view model, manager, ids and
     * context are left in place.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        stateObserver?.also {
            viewModel?.state?.removeObserver(it)
        }
        stateObserver = null

        localeObserver?.also {
            viewModel?.locale?.removeObserver(it)
        }
        localeObserver = null
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        kodein = (context.applicationContext as KodeinAware).kodein

        val careViewModel = kodein.direct.instance<CareViewModel>()
        // Observers left on the view model of an earlier container are taken off it first.
        if (careViewModel !== viewModel) onDisabled(context)
        viewModel = careViewModel
        CareWidgetProvider.appWidgetManager = appWidgetManager
        CareWidgetProvider.appWidgetIds = appWidgetIds

        // Wraps the context in the view model's current locale when one is set, and otherwise uses
        // the plain context; both observers render with this stored context.
        localizedContext = viewModel?.locale?.value?.let { LocaleContextWrapper.withLocale(context, it) } ?: context

        // Each observer is registered at most once per view model, so repeated onUpdate calls
        // only refresh the stored manager, ids and context.
        if (stateObserver == null) {
            stateObserver = StateObserver().also {
                viewModel?.state?.observeForever(it)
            }
        }

        if (localeObserver == null) {
            localeObserver = LocaleObserver().also {
                viewModel?.locale?.observeForever(it)
            }
        }
    }

    inner class StateObserver : Observer<CareState> {
        override fun onChanged(careState: CareState) {
            // Redraws every stored widget id with the new state; nothing is drawn until onUpdate
            // has set localizedContext.
            localizedContext?.let { updateWidgets(it, appWidgetManager, appWidgetIds, careState) }
        }
    }

    inner class LocaleObserver : Observer<Locale> {
        override fun onChanged(locale: Locale) {
            localizedContext?.let { context ->
                (locale?.let { LocaleContextWrapper.withLocale(context, it) } ?: context).let {
                    updateWidgets(it, appWidgetManager, appWidgetIds, viewModel?.state?.value)
                }
            }
        }
    }

    companion object {
        /**
         * Companion fields are shared by every provider object, because the system may create a
         * new receiver instance for each broadcast.
         */
        private var stateObserver: StateObserver? = null

        private var localeObserver: LocaleObserver? = null

        private var viewModel: CareViewModel? = null

        private var appWidgetManager: AppWidgetManager? = null

        private var appWidgetIds: IntArray? = null

        private var localizedContext: Context? = null

        /**
         * Builds a fresh RemoteViews from care_widget for each id and pushes it; a null id array
         * draws nothing. For Consumption, the title is the plan label, falling back to its name,
         * and the first balance supplies the name and remaining value, both null when the plan has
         * no balances. Empty or null state pushes the bare layout.
         */
        private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?, state: CareState?) {
            appWidgetIds?.forEach { appWidgetId ->
                val views = RemoteViews(context.packageName, R.layout.care_widget)

                when (state) {
                    is CareState.Consumption -> {
                        val plan = state.plan
                        views.setTextViewText(R.id.tv_widget_title, plan.label ?: plan.name)
                        views.setTextViewText(R.id.tv_balance_name, plan.balances.firstOrNull()?.name)
                        views.setTextViewText(R.id.tv_balance_value, plan.balances.firstOrNull()?.getRemaining()?.toString())
                    }
                    is CareState.NotAuthenticated -> {
                        views.setTextViewText(R.id.tv_widget_title, context.getString(R.string.widget_user_not_authenticated))
                    }
                    is CareState.Error -> {
                        views.setTextViewText(R.id.tv_widget_title, state.error.message)
                    }
                    is CareState.Empty, null -> {
                    }
                }

                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
