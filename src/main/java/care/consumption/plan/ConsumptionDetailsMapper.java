/*
 * Stateless function, shared through one static instance, that turns an options configuration into
 * its flag for whether options management is available.
 */
package care.consumption.plan;

import androidx.arch.core.util.Function;

import app.config.OptionsConfiguration;

/**
 * Extracts whether options management is available from the configuration.
 */
public final class ConsumptionDetailsMapper implements Function {

	public static final ConsumptionDetailsMapper instance = new ConsumptionDetailsMapper();

	@Override
	public final Object apply(Object input) {
		OptionsConfiguration config = (OptionsConfiguration) input;
		// The flag is returned as a boxed Object because the raw Function interface returns
		// Object.
		return config.isOptionsManagementAvailable();
	}
}
