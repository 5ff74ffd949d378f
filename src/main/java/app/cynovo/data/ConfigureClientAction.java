/*
 * Zero-argument callback bound to one CynoVoUniverseImpl. On each call it passes the universe's
 * api.getSession() request and a SessionAuthHandler wrapping this action to executeAndMap, then
 * returns Unit.
 */
package app.cynovo.data;

public final class ConfigureClientAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CynoVoUniverseImpl universe;

    public ConfigureClientAction(CynoVoUniverseImpl cynoVoUniverseImpl) {
        super(0);
        this.universe = cynoVoUniverseImpl;
    }

    @Override
    public Object invoke() {
        CynoVoUniverseImpl cynoVoUniverseImpl = this.universe;
        cynoVoUniverseImpl.executeAndMap(cynoVoUniverseImpl.api.getSession(), new SessionAuthHandler(this));
        return kotlin.Unit.INSTANCE;
    }
}
