/*
 * Tests Network.fetch's retry rules against an HttpServer the test starts on a free local port.
 * serve launches the app, starts the server with the test's answer function, and points
 * serviceBaseUrl at it. post runs one GetView request on a worker thread while the main looper
 * keeps turning. The handler records each GetView and Token/Create call with its token in seen,
 * which tests compare with the expected order. stop shuts the server and puts back the earlier
 * base URL after each test.
 */
package com.caltabex.designerapp.network

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BaseDesignResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.sun.net.httpserver.HttpServer
import host.Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import kotlin.concurrent.thread

/** Requests through Network.fetch against a server of the test's own, which answers from [answer]. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val seen = mutableListOf<String>()
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    /**
     * Read when the test instance is made, before serve replaces the property, so stop can restore
     * it.
     */
    private val backendUrl = System.getProperty("serviceBaseUrl")

    private fun serve(answer: (path: String, token: String?) -> String) {
        activity = Device.launch().get()
        // Port 0 lets the system choose a free port, read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val token = ex.requestHeaders.getFirst("x-saalgroup-token")
                // Paths are compared with everything up to "/api" removed, so the recorded entries
                // don't depend on the base path.
                val path = ex.requestURI.path.substringAfter("/api")
                // only the test's own request and token renewals; the app's own start-up calls are left out
                if (path == "/Designer/GetView" || path == "/Token/Create") synchronized(seen) { seen.add("$path $token") }
                val body = answer(ex.requestURI.path, token).toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("serviceBaseUrl", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        System.setProperty("serviceBaseUrl", backendUrl ?: "")
    }

    /** Runs the request off the main thread while the main looper keeps running, as in the app. */
    private fun post(): Result<BaseDesignResponse?> {
        var result: Result<BaseDesignResponse?>? = null
        thread {
            // runCatching keeps a failure as the Result, so the test can check the exception.
            result = runCatching { runBlocking { Network.fetch<BaseDesignResponse>(Network.buildAPIUrl("DESIGN", "/Designer/GetView"), "POST", null, listOf()) } }
        }
        val end = System.currentTimeMillis() + 15000
        // The loop ends when result is set or after 15 s; result!! then throws if the request
        // never finished.
        while (result == null && System.currentTimeMillis() < end) Device.settle(activity, 100)
        return result!!
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheRequestSentAgainWithTheNewOne() {
        serve { path, token ->
            when {
                // A token request gets "renewed" and a request carrying it is served; any other
                // request gets status 25, which, by the expected order in seen, makes fetch create
                // a token and send the request again.
                path.endsWith("/Token/Create") -> """{"S":1,"Token":"renewed"}"""
                token == "renewed" -> """{"S":1,"Message":"served"}"""
                else -> """{"S":25}"""
            }
        }
        Network.token = "expired"
        val response = post().getOrThrow()!!
        assertEquals(ResponseStatus.OK, response.S)
        assertEquals("served", response.Message)
        assertEquals(listOf("/Designer/GetView expired", "/Token/Create null", "/Designer/GetView renewed"), seen)
    }

    @Test
    fun anEmptyAnswerIsAskedForAgain() {
        // The answer is computed after the call is recorded: calls one and two get empty JSON,
        // call three gets S 1, so fetch must ask twice more.
        serve { _, _ -> if (seen.size < 3) "{}" else """{"S":1}""" }
        assertEquals(ResponseStatus.OK, post().getOrThrow()!!.S)
        assertEquals(3, seen.size)
    }

    @Test
    fun anUnknownStatusFailsTheRequest() {
        serve { _, _ -> """{"S":999}""" }
        // A status outside ResponseStatus fails the request with NoSuchElementException, carried
        // in the Result.
        assertTrue(post().exceptionOrNull() is NoSuchElementException)
    }
}
