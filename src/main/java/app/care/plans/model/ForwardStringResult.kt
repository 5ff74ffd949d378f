package app.care.plans.model

/**
 * Result of a service-settings update: on success gives back the settings that were sent.
 */
internal class ForwardStringResult(
    private val viewModel: CarePlansViewModel,
    private val onResult: (Result<String>) -> Unit,
    private val settings: String?
) : (Result<Unit>) -> Unit {

    override operator fun invoke(result: Result<Unit>) {
        onResult(result.map { settings.orEmpty() })
    }
}
