/*
 * Turns a phone number into E.164 digits without the leading plus sign. When given a country ISO
 * code, it first asks Android's PhoneNumberUtils to format the number. It falls back to prefixing
 * e164Template when there is no code, when formatting throws, or when it yields nothing. The
 * returned string is never null.
 */
package e.b.b.phone.number;

import android.telephony.PhoneNumberUtils;

import app.network.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatter {
    @NotNull
    public static final String toE164Number(@NotNull String phoneNumber, @NotNull String e164Template, @Nullable String countryIsoCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(e164Template, "e164Template");
        String e164Number = null;
        if (countryIsoCode != null) {
            String phoneByIso = "";
            try {
                // formatNumberToE164 returns null for a number it cannot format, and an exception
                // leaves phoneByIso empty; both cases lead to the fallback.
                phoneByIso = PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIsoCode);
            } catch (Exception e) {

            }
            if (phoneByIso != null) {
                e164Number = StringsKt.replace(phoneByIso, "+", "", false);
            }
        }
        if (ExtensionsKt.orFalse(e164Number == null || e164Number.length() == 0)) {
            // Only the first five characters are compared, so a template longer than five
            // characters never matches. For example, template "+99" and number "612345" give
            // "61234", which lacks the prefix, so the result is "+99612345" and then "99612345".
            String codeSequence = phoneNumber.substring(0, Math.min(5, phoneNumber.length()));
            Intrinsics.checkNotNullExpressionValue(codeSequence, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            // prefix the template unless the number already starts with it
            String fullNumber = !StringsKt.startsWith(codeSequence, e164Template, false) ?
                    e164Template + phoneNumber : phoneNumber;
            e164Number = StringsKt.replace(fullNumber, "+", "", false);
        }
        return e164Number != null ? e164Number : "";
    }
}
