package app.topup.api

import e0.d
import e0.h0.o
import e0.h0.t

interface TopUpApi {

    /**
     * language and typeCode are required. Both numbers and code may be null.
     */
    @o("/eden/ExposeV1/topUp")
    fun topUp(@t("language") languageCode: String,
              @t("msisdn") fromNumber: String?,
              @t("msisdnTo") toNumber: String?,
              @t("typeCode") typeCode: String,
              @t("code") code: String?): d<Unit>

}
