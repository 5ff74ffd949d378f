package ace.repository

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AceDataLibrariesFactory : (NoArgSimpleBindingKodein<Any?>) -> AceDataLibraries {

    /**
     * The provider takes no dependencies, so the container is not used.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AceDataLibraries {
        return AceDataLibraries()
    }
}
