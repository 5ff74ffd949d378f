package app.cynovo.viewmodel;

import app.care.plans.model.CareService;

import u.a.a.l0;

/**
 * The type argument is CareService, and ViewModelFactory casts the lookup result to it.
 */
public final class UserSessionRef extends l0<CareService> {}
