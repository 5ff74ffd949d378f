package app.cynovo.viewmodel;

import app.config.DashboardSettings;

import u.a.a.l0;

/**
 * The type argument is DashboardSettings, and ViewModelFactory casts the lookup result to it.
 */
public final class UserStoreRef extends l0<DashboardSettings> {}
