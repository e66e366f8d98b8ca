/*
 * Checks that a user survives the trip from network to local storage through UserInteractor. A
 * local HTTP server answers the user endpoint with a fixed JSON body, and the interactor is built
 * on an API client pointed at that server's port. Fetching the user from the network stores it,
 * and the local read must return the same id, status, sub-status and nested flow steps. The server
 * is started before each test and stopped after it, so every test gets its own free port.
 */
package io.ralsavio.job.data

import com.sun.net.httpserver.HttpServer
import io.ralsavio.job.data.datasource.network.retrofit.ApiFactory
import io.ralsavio.job.domain.interactor.UserInteractor
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * A user read from the network (GET /api/v3/users/me) is mapped, stored in Room and read back with
 * the same status, sub-status and flow steps.
 */
@RunWith(RobolectricTestRunner::class)
class UserStorageTest {

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 asks the system for any free port, which the test reads back from server.address;
        // the second 0 keeps the default backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v3/users/me") { exchange ->
            val body = USER_JSON.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/ld+json")
            // With a positive length, sendResponseHeaders fixes the response size, so it must
            // equal the number of bytes written below.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun userFromNetworkIsStoredAndReadBack() {
        val interactor = UserInteractor(ApiFactory.getRalsaVioApi("http://127.0.0.1:${server.address.port}/"))

        // The network fetch must finish before the local read, because the read only sees what
        // this call stored; blockingGet keeps that order.
        interactor.getUserFromNetwork().blockingGet()
        // Runs the local read on the io scheduler and blocks the test thread until it emits.
        val stored = interactor.getCurrentUserFromLocal().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(7, stored.id)
        assertEquals("approved", stored.status)
        assertEquals("approved_proof_needed", stored.subStatus)
        // Pairs each step's type with its completed flag, so one assertion checks both the order
        // of the steps and their flags from the JSON.
        assertEquals(listOf("onboarding" to false, "interstitial" to true), stored.flowSteps!!.map { it.type to it.completed })
        assertEquals(listOf("identity_card"), stored.flowSteps!!.first().onboardingSteps!!.map { it.type })
        assertEquals("Welcome", stored.flowSteps!![1].interstitialContent!!.title)
    }

    private companion object {
        val USER_JSON = """
            {
              "id": 7, "email": "lea@example.com", "first_name": "Lea", "last_name": "Martin",
              "gender": "female", "phone": "0600000000", "status": "approved",
              "sub_status": "approved_proof_needed", "tracking": {"source": "test"}, "settings": {},
              "flow_steps": [
                {"type": "onboarding", "completed": false, "url": "",
                 "onboarding_steps": [{"type": "identity_card", "completed": false, "label": "ID", "url": ""}]},
                {"type": "interstitial", "completed": true, "url": "",
                 "interstitial_content": {"id": 3, "type": "info", "title": "Welcome", "actions": []}}
              ]
            }
        """.trimIndent()
    }
}
