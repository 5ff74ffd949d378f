/*
 * Type token capturing CareService's generic type for Kodein keys.
 */
package app.topup;

import app.care.plans.model.CareService;

import org.kodein.di.TypeReference;

public final class CareServiceTypeRef extends TypeReference<CareService> {
}
