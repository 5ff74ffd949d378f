/*
 * Identity function for CynoVoConfiguration values: the shared INSTANCE casts its argument,
 * rejects null with a check naming "it", and returns the same object; fetchConfiguration passes it
 * to enqueueCall.
 */
package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;

public final class CynoVoConfigurationIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CynoVoConfigurationIdentity INSTANCE = new CynoVoConfigurationIdentity();

    @Override
    public Object invoke(Object obj) {
        CynoVoConfiguration cynoVoConfiguration = (CynoVoConfiguration) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cynoVoConfiguration, "it");
        return cynoVoConfiguration;
    }

    public CynoVoConfigurationIdentity() {
        super(1);
    }
}
