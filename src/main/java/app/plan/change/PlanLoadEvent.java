package app.plan.change;

import org.kodein.di.TypeReference;

import androidx.lifecycle.ViewModelProvider;

/**
 * Subclass of TypeReference over ViewModelProvider.Factory that declares no members of its own.
 */
public final class PlanLoadEvent extends TypeReference<ViewModelProvider.Factory> {

}
