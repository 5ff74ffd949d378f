package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;

/**
 * Passes the configuration through unchanged, as the mapping step that enqueueCall takes.
 */
public final class CynoVoConfigurationIdentity extends z.u.c.k implements z.u.b.l {
    public static final CynoVoConfigurationIdentity INSTANCE = new CynoVoConfigurationIdentity();

    @Override
    public Object y(Object obj) {
        CynoVoConfiguration cynoVoConfiguration = (CynoVoConfiguration) obj;
        z.u.c.i.f(cynoVoConfiguration, "it");
        return cynoVoConfiguration;
    }

    public CynoVoConfigurationIdentity() {
        super(1);
    }
}
