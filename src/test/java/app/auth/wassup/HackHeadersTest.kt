package app.auth.wassup

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServers

/**
 * Test-number sign-in, server side: the headers built for a number identify that line on
 * the self-care stand-in, and the configured extra header carries the number too.
 */
class HackHeadersTest {

    @Test
    fun hackHeadersIdentifyTheLineOnTheSelfCareServer() {
        val base = StandInServers.start()
        val headers = ExtraHeadersMapper(MsisdnMapper("X-Extra-Msisdn"), HackHeadersProvider("10.0.0.1"))("069100001")

        assertEquals("069100001", headers["X-Extra-Msisdn"])
        assertEquals("1", headers["x_wassup_hack"])
        assertEquals("10.0.0.1", headers["WT_Hack_Client-IP"])

        val request = Request.Builder().url("$base/eden/ExposeV1/get?language=EN&subsection=account")
        headers.forEach { (name, value) -> request.header(name, value) }
        OkHttpClient().newCall(request.build()).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("Ana Popescu"))
        }
    }

    @Test
    fun withoutHeadersTheServerAnswersUnauthorized() {
        val base = StandInServers.start()
        OkHttpClient().newCall(Request.Builder().url("$base/eden/ExposeV1/get?language=EN").build()).execute().use {
            assertEquals(401, it.code)
        }
    }
}
