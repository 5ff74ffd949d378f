package app.mobile.common.universe.cynovo.usecase

import app.cynovo.viewmodel.CynoVoUniverseService

/** The wallet universe's use case: gives its holders the universe service it was built with. */
class CynoVoUseCase(val universeService: CynoVoUniverseService)
