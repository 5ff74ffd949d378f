/*
 * Captures ViewModelProvider.Factory as a Kodein key, the same type as DashboardCardRef.
 */
package app.cynovo.dashboard.state;

import org.kodein.di.TypeReference;

import androidx.lifecycle.ViewModelProvider;

public final class DashboardStateRef extends TypeReference<ViewModelProvider.Factory> {}
