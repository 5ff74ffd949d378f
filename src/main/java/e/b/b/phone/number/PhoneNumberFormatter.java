package e.b.b.phone.number;

import android.telephony.PhoneNumberUtils;

import app.network.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.a0.h;
import z.u.c.Intrinsics;

public final class PhoneNumberFormatter {
    @NotNull
    public static final String toE164Number(@NotNull String phoneNumber, @NotNull String e164Template, @Nullable String countryIsoCode) {
        Intrinsics.f(phoneNumber, "phoneNumber");
        Intrinsics.f(e164Template, "e164Template");
        String e164Number = null;
        if (countryIsoCode != null) {
            String phoneByIso = "";
            // A failed conversion is dropped here, and the empty-result check below decides
            // whether the template path runs.
            try {
                phoneByIso = PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIsoCode);
            } catch (Exception e) {

            }
            if (phoneByIso != null) {
                e164Number = h.x(phoneByIso, "+", "", false, 4);
            }
        }
        if (ExtensionsKt.isTrue(e164Number == null || e164Number.length() == 0)) {
            String codeSequence = phoneNumber.substring(0, 5);
            Intrinsics.e(codeSequence, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            // prefix the template unless the number already starts with it
            String fullNumber = !h.c(codeSequence, e164Template, false, 2) ?
                    e164Template + phoneNumber : phoneNumber;
            e164Number = h.x(fullNumber, "+", "", false, 4);
        }
        return e164Number != null ? e164Number : "";
    }
}
