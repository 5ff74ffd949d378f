package care.consumption.plan;

import androidx.arch.core.util.Function;

import java.util.Date;
import java.util.List;

/**
 * Maps the options list to the current date.
 */
public final class CurrentDateMapper implements Function {

	public static final CurrentDateMapper instance = new CurrentDateMapper();

	@Override
	public final Object apply(Object input) {
		List<?> content = (List) input;
		// The list is not read. Each emission yields the time the mapping ran.
		return new Date();
	}
}
