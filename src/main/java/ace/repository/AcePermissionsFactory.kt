package ace.repository

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AcePermissionsFactory : (NoArgSimpleBindingKodein<Any?>) -> AcePermissions {

    /**
     * The provider takes no dependencies, so the container is not used.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AcePermissions {
        return AcePermissions()
    }
}
