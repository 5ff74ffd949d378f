package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Created type for the DashboardCardProvider singleton binding.
 */
internal class CardProviderRef2 : TypeReference<DashboardCardProvider>()
