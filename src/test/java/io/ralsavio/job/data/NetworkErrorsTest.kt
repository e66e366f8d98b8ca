/*
 * Runs the user fetch against a local HTTP server to check three failures: a 422 with a JSON body,
 * a dropped connection, and a port with no listener. serve starts a server on a free loopback port
 * and keeps it so stopServer can stop it after each test. errorOfGetUser runs the call and returns
 * the error it fails with.
 */
package io.ralsavio.job.data

import com.sun.net.httpserver.HttpServer
import io.ralsavio.job.data.datasource.network.retrofit.ApiFactory
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSiretError
import io.ralsavio.job.domain.entity.HttpCallFailureException
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.domain.interactor.UserInteractor
import io.ralsavio.job.utils.extension.errorCode
import io.ralsavio.job.utils.extension.mapErrorBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * The failures of a call to the backend reach the screens as the app's own exceptions.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorsTest {

    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    private fun serve(handler: (com.sun.net.httpserver.HttpExchange) -> Unit): String {
        // Port 0 lets the system pick a free port, which is read back from address to build the
        // base URL.
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext("/") { exchange -> handler(exchange) }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}/"
    }

    /** The error that GET /api/v3/users/me (UserInteractor.getUserFromNetwork) ends with. */
    private fun errorOfGetUser(baseUrl: String): Throwable =
        runCatching { UserInteractor(ApiFactory.getRalsaVioApi(baseUrl)).getUserFromNetwork().blockingGet() }
            .exceptionOrNull()!!

    @Test
    fun httpErrorWithBodyBecomesHttpCallFailure() {
        val url = serve { exchange ->
            val body = """{"@context": "/contexts/ConstraintViolationList", "@type": "ConstraintViolationList",
                "violations": [{"propertyPath": "siret", "message": "hidden", "code": "error_hidden_siret"}]}""".toByteArray()
            // The status and exact body length must be sent before the body is written; use then
            // closes the stream.
            exchange.sendResponseHeaders(422, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }

        val error = errorOfGetUser(url)

        assertTrue(error is HttpCallFailureException)
        assertEquals(422, error.errorCode)
        // The original HttpException stays as the cause, so its error body can still be read as a
        // siret error.
        val body = (error.cause as HttpException).mapErrorBody(NetworkSiretError::class.java)
        assertEquals("error_hidden_siret", body?.violations?.first()?.code)
    }

    @Test
    fun connectionCutBecomesNoNetwork() {
        // Closing the exchange without any response cuts the connection; the test expects this to
        // be an I/O failure that is neither a refused connect nor a timeout.
        val url = serve { exchange -> exchange.close() }

        assertTrue(errorOfGetUser(url) is NoNetworkException)
    }

    @Test
    fun serverNotListeningBecomesServerUnreachable() {
        // Binding a free port and closing it at once leaves a port with nothing listening, so the
        // connect is refused.
        val port = ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

        assertTrue(errorOfGetUser("http://127.0.0.1:$port/") is ServerUnreachableException)
    }
}
