package io.ralsavio.job.ui.login

import android.view.View
import android.widget.EditText
import android.app.Activity
import android.content.Intent
import backend.Backend
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityLoginBinding
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Paths

/**
 * Login by one-time code: the e-mail, the code sent, the code typed, then the app; the
 * sign-up's answers to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var app: AppRunner

    @Before
    fun setUp() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(Paths.get("seeds/approved.json")))
    }

    @After
    fun tearDown() = app.backend.stop()

    private fun LoginActivity.form() = (mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer

    /** Opens the app signed out, types the e-mail and asks for the code. */
    private fun askCode(email: String): LoginActivity {
        val login = app.launch() as LoginActivity
        TestKit.settle()
        login.form().loginFormEmail.setText(email)
        TestKit.tap(login.form().loginFormNavigationNext)
        return login
    }

    /** Types each digit where the cursor is, as the code field moves it from box to box. */
    private fun typeCode(login: LoginActivity, code: String) {
        code.forEach { digit ->
            TestKit.views(login.form().loginFormCode, EditText::class.java).first { it.isFocused }.setText(digit.toString())
        }
    }

    private fun sentCode() = app.backend.array("outbox").last().asJsonObject

    @Test
    fun codeSentBySmsThenTypedOpensTheApp() {
        val login = askCode("lea.martin@example.org")
        TestKit.waitUntil("the code field") { login.form().loginFormCode.visibility == View.VISIBLE }
        assertEquals("+33612345678", sentCode()["to"].asString)

        typeCode(login, sentCode()["code"].asString)

        assertEquals(NavigationActivity::class.java, app.follow(login).javaClass)
    }

    // A student awaiting the interview, with none booked yet, gets into the app too
    @Test
    fun studentWithNoInterviewBookedYetOpensTheApp() {
        app.backend.stop()
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.addProperty("status", "pending")
            user.addProperty("sub_status", "pending_interview_ready")
        }))
        val login = askCode("lea.martin@example.org")
        TestKit.waitUntil("the code field") { login.form().loginFormCode.visibility == View.VISIBLE }

        typeCode(login, sentCode()["code"].asString)

        assertEquals(NavigationActivity::class.java, app.follow(login).javaClass)
    }

    @Test
    fun unknownEmailOffersTheSignup() {
        val login = askCode("nobody@example.org")

        TestKit.waitUntil("the unknown e-mail view") { TestKit.texts(login).contains("Login unknown title") }
        assertTrue(TestKit.texts(login).contains("Login unknown email: nobody@example.org"))
        assertEquals(0, app.backend.array("outbox").size())
    }

    @Test
    fun wrongCodeIsRefusedAndAskedAgain() {
        val login = askCode("lea.martin@example.org")
        TestKit.waitUntil("the code field") { login.form().loginFormCode.visibility == View.VISIBLE }
        val wrong = if (sentCode()["code"].asString == "000000") "111111" else "000000"

        typeCode(login, wrong)

        TestKit.waitUntil("the wrong-code message") {
            TestKit.texts(login).any { it.startsWith("Login text wrong code subtitle") }
        }
        assertTrue(login.form().loginFormCode.getCode().isEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    // The code asked again by e-mail
    @Test
    fun codeSentByEmailOnRequest() {
        val login = askCode("lea.martin@example.org")
        TestKit.waitUntil("the code field") { login.form().loginFormCode.visibility == View.VISIBLE }
        TestKit.settle()

        TestKit.tap(login.form().loginFormNavigationHelp)

        TestKit.waitUntil("the e-mail code") { app.backend.read { sentCode()["to"].asString == "lea.martin@example.org" } }
        TestKit.waitUntil("the e-mail named") {
            TestKit.texts(login).contains("Login mail input verify code subtitle: lea.martin@example.org")
        }
    }

    // A customer's account gets no code but the customer app and its help
    @Test
    fun customerAccountIsShownTheCustomerAppHelp() {
        app.backend.stop()
        app = AppRunner(Backend(TestKit.approvedSeed { seed, _ ->
            seed.getAsJsonArray("accounts").add(JsonParser.parseString(
                """{"email":"boulangerie.paul@example.org","phone":"+33100000001","kind":"customer","user":{"id":900}}"""))
        }))
        val login = askCode("boulangerie.paul@example.org")

        TestKit.waitUntil("the customer-app view") { TestKit.texts(login).contains("Login client title") }
        assertTrue(TestKit.texts(login).contains("Login client email: boulangerie.paul@example.org"))
        assertEquals(0, app.backend.read { app.backend.array("outbox").size() })
        TestKit.settle()
        TestKit.tap(login.form().loginFormNavigationHelp)
        assertEquals(LinkWebviewActivity::class.java, app.follow(login).javaClass)
    }

    // On a device in a language that has no help article of its own, the help still opens
    @Test
    @Config(qualifiers = "de")
    fun customerHelpOpensOnADeviceInAnotherLanguage() {
        assertEquals(LinkWebviewActivity::class.java, openCustomerHelp().javaClass)
    }

    // On a device in en-GB, the help opens the GB article, matched by the device's country
    @Test
    @Config(qualifiers = "en-rGB")
    fun customerHelpOpensTheArticleOfTheDeviceCountry() {
        assertEquals("https://help.example.com/en/enterprise", openCustomerHelp().intent.getStringExtra("intent_extra_link"))
    }

    /** A customer account asks for a code, then taps the help of the customer-app view. */
    private fun openCustomerHelp(): Activity {
        app.backend.stop()
        app = AppRunner(Backend(TestKit.approvedSeed { seed, _ ->
            seed.getAsJsonArray("accounts").add(JsonParser.parseString(
                """{"email":"boulangerie.paul@example.org","phone":"+33100000001","kind":"customer","user":{"id":900}}"""))
        }))
        val login = askCode("boulangerie.paul@example.org")
        TestKit.waitUntil("the customer-app view") { TestKit.texts(login).contains("Login client title") }
        TestKit.settle()
        TestKit.tap(login.form().loginFormNavigationHelp)
        return app.follow(login)
    }

    // The sign-up found the account (1000) and sent its code: the login screen takes it
    @Test
    fun signupOfAKnownAccountComesBackToTheCodeView() {
        val login = app.launch() as LoginActivity
        TestKit.settle()
        login.form().loginFormEmail.setText("lea.martin@example.org")
        TestKit.tap(login.form().loginFormSignupButton)
        val signup = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, signup.component!!.className)
        assertEquals("lea.martin@example.org", signup.getStringExtra("extra_mail"))

        // The sign-up's mail step asked the code for the known account and hands back its phone.
        val reset = StudentApplication.getInstance().mInteractor.loginInteractor.resetPhoneStudentPassword("lea.martin@example.org").blockingGet()
        shadowOf(login).receiveResult(signup, LoginActivity.RESULT_SHOW_CODE_VIEW, Intent()
            .putExtra(LoginActivity.RESULT_SHOW_VIEW_EMAIL_DATA, "lea.martin@example.org")
            .putExtra(LoginActivity.RESULT_SHOW_VIEW_PHONE_DATA, reset.phone))

        TestKit.waitUntil("the code field") { login.form().loginFormCode.visibility == View.VISIBLE }
        assertTrue(TestKit.texts(login).contains("Login text input verify code subtitle: ******78"))
        typeCode(login, sentCode()["code"].asString)
        assertEquals(NavigationActivity::class.java, app.follow(login).javaClass)
    }
}
