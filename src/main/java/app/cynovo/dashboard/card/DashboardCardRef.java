/*
 * Captures ViewModelProvider.Factory as a Kodein TypeReference key for lookups.
 */
package app.cynovo.dashboard.card;

import org.kodein.di.TypeReference;

import androidx.lifecycle.ViewModelProvider;

public final class DashboardCardRef extends TypeReference<ViewModelProvider.Factory> {}
