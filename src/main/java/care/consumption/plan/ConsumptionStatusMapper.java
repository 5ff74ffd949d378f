package care.consumption.plan;

import androidx.arch.core.util.Function;

import app.config.OptionsConfiguration;

/**
 * Extracts whether options are accessible from the detail screen from the configuration.
 */
public final class ConsumptionStatusMapper implements Function {

	public static final ConsumptionStatusMapper instance = new ConsumptionStatusMapper();

	@Override
	public final Object apply(Object input) {
		OptionsConfiguration config = (OptionsConfiguration) input;
		// Input must be non-null. The flag passes through unchanged.
		return config.getAreOptionsAccessibleFromDetail();
	}
}
