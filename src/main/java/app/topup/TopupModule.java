package app.topup;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * Mask 6 is 0b110, so the false and null are placeholders.
 */
public final class TopupModule {
    // mask 6: allowSilentOverride and prefix take their defaults
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("topupModule", false, "", TopupModuleBindings.INSTANCE);
}
