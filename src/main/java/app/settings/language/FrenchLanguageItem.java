/*
 * French language option bound to Locale.FRANCE.
 */
package app.settings.language;

import com.orange.myorange.ocd.R;

import app.config.LocalizedActionLabel;

import java.util.Locale;

public final class FrenchLanguageItem extends LocalizedActionLabel {
    public FrenchLanguageItem(boolean enabled, int i) {
        // Bit 1 of i forces enabled to false: i=1 gives false, and i=0 keeps the given enabled
        // value.
        super(R.id.rb_french, R.string.settings_language_bottomsheet_french, Locale.FRANCE, (i & 1) != 0 ? false : enabled, false);
    }
}
