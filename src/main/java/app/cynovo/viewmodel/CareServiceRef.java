/*
 * Captures CareService as a Kodein key; ViewModelFactory resolves the service with it.
 */
package app.cynovo.viewmodel;

import app.care.plans.model.CareService;

import org.kodein.di.TypeReference;

public final class CareServiceRef extends TypeReference<CareService> {}
