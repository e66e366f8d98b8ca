package io.ralsavio.job.ui.signup

import android.widget.EditText
import android.content.DialogInterface
import android.view.MotionEvent
import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.databinding.ActivitySignupDeclinedBinding
import io.ralsavio.job.databinding.FragmentOnboardingUploadBinding
import io.ralsavio.job.databinding.FragmentSignupAddressBinding
import io.ralsavio.job.databinding.FragmentSignupHardskillsBinding
import io.ralsavio.job.databinding.FragmentSignupPoolOpenNoMoreSlotBinding
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.signup.address.main.view.SignupAddressFragment
import io.ralsavio.job.ui.signup.declined.view.SignupDeclinedActivity
import io.ralsavio.job.ui.signup.slot.view.SignupPoolOpenNoMoreSlotFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.os.Looper
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import io.ralsavio.job.databinding.FragmentSignupInterviewSummaryBinding
import io.ralsavio.job.ui.signup.interview.summary.view.SignupInterviewSummaryFragment
import org.robolectric.RuntimeEnvironment
import io.ralsavio.job.databinding.FragmentSignupAddressConfirmationBinding
import io.ralsavio.job.databinding.FragmentSignupFreelanceBinding
import io.ralsavio.job.databinding.FragmentSignupInterviewScheduleBinding
import io.ralsavio.job.databinding.FragmentSignupMarketingProvenanceBinding
import io.ralsavio.job.databinding.FragmentSignupMarketingSponsorBinding
import io.ralsavio.job.databinding.FragmentSignupPoolResultBinding
import io.ralsavio.job.databinding.FragmentSignupQuestionsBinding
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.signup.address.confirmation.view.SignupAddressConfirmationFragment
import io.ralsavio.job.ui.signup.freelance.view.SignupFreelanceFragment
import io.ralsavio.job.ui.signup.hardskills.view.SignupHardskillsFragment
import io.ralsavio.job.ui.signup.interview.calendly.view.SignupInterviewScheduleFragment
import io.ralsavio.job.ui.signup.marketing.marketing.view.SignupMarketingProvenanceFragment
import io.ralsavio.job.ui.signup.marketing.sponsor.view.SignupMarketingSponsorFragment
import io.ralsavio.job.ui.signup.poolresult.view.SignupPoolResultFragment
import io.ralsavio.job.ui.signup.questions.view.SignupQuestionsFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.FragmentOnboardingExpirationDateBinding
import io.ralsavio.job.databinding.FragmentOnboardingNationalityBinding
import io.ralsavio.job.databinding.FragmentOnboardingPaperTypeBinding
import io.ralsavio.job.databinding.FragmentSignupBirthdayBinding
import io.ralsavio.job.databinding.FragmentSignupBlockedBinding
import io.ralsavio.job.databinding.FragmentSignupNameBinding
import io.ralsavio.job.databinding.FragmentSignupSexBinding
import io.ralsavio.job.ui.onboarding.identity.expiration.view.OnboardingExpirationDateFragment
import io.ralsavio.job.ui.onboarding.identity.nationality.view.OnboardingNationalityFragment
import io.ralsavio.job.ui.onboarding.identity.papertype.view.OnboardingPaperTypeFragment
import io.ralsavio.job.ui.onboarding.upload.view.OnboardingUploadFragment
import io.ralsavio.job.ui.signup.birthday.view.SignupBirthdayFragment
import io.ralsavio.job.ui.signup.blocked.view.SignupBlockedFragment
import io.ralsavio.job.ui.signup.sex.view.SignupSexFragment
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentSignupMailBinding
import io.ralsavio.job.databinding.FragmentSignupPhoneBinding
import io.ralsavio.job.databinding.FragmentSignupPrivacyBinding
import io.ralsavio.job.databinding.FragmentSignupStepsBinding
import io.ralsavio.job.databinding.FragmentSignupSwornStatementBinding
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.signup.name.view.SignupNameFragment
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.databinding.ActivityLoginBinding
import io.ralsavio.job.databinding.FragmentSignupInterviewVideoBinding
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.proposal.interview.view.BottomSheetInterviewModificationFragment
import io.ralsavio.job.ui.signup.interview.video.view.SignupInterviewVideoFragment
import androidx.fragment.app.FragmentManager
import android.view.View
import org.junit.Assert.assertTrue
import java.net.URL
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The sign-up flow in SignupActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {

    /**
     * Set by every call to start, so any helper that touches app.backend or launches the app must
     * run after start; tearDown also reads it.
     */
    private lateinit var app: AppRunner

    /** seeds/signup.json after edit(seed, its student), the student signed in unless signIn is false. */
    private fun start(signIn: Boolean = true, edit: (JsonObject, JsonObject) -> Unit = { _, _ -> }): AppRunner {
        // The path is relative to the test's working directory, so the seed is read fresh for each
        // test and edits never carry over to another test.
        val seed = JsonParser.parseString(File("seeds/signup.json").readText()).asJsonObject
        // The edit gets the whole seed and the user object of its first account, and changes them
        // in place before the Backend is built from the serialized text, so every change is
        // visible from the first request on.
        edit(seed, seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonObject("user"))
        app = AppRunner(Backend(seed.toString()))
        // With signIn false the app opens signed out on its login screen, which is what giveEmail
        // needs to start a sign-up from scratch.
        if (signIn) app.signIn(EMAIL)
        return app
    }

    /**
     * Only the backend is stopped here; no activity is torn down.
     */
    @After
    fun tearDown() = app.backend.stop()

    /**
     * Looked up again on each call rather than cached, so assertions see what the app sent most
     * recently, including fields the backend added after start.
     */
    private fun student() = app.backend.accountByEmail(EMAIL).getAsJsonObject("user")

    /** The fragment shown in the sign-up nav host, once it is of the given type. */
    private fun <F : Fragment> SignupActivity.step(type: Class<F>): F {
        // The activity's first fragment is taken to be the nav host; its child manager's primary
        // navigation fragment is the destination on screen at that moment, or null while
        // navigation is between destinations.
        fun current() = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment
        // An exact class match is required, so a subclass or an earlier step still on screen keeps
        // the wait going; a non-null view makes sure the binding is inflated before the caller
        // uses it.
        TestKit.waitUntil(type.simpleName) { current()?.javaClass == type && current()?.view != null }
        // Lets queued work such as enter animations and posted presenter calls finish, so the
        // first tap on the step lands on settled views.
        TestKit.settle()
        // current() is read again after settling; the wait guaranteed the type, so the cast cannot
        // fail unless navigation moved on during settle.
        return type.cast(current())!!
    }

    /** The activity the app opens next, by class. */
    private fun nextScreen(): Class<*> {
        // Written from inside the lambda, so it is a var captured by the closure.
        var next: Intent? = null
        TestKit.waitUntil("the next screen") {
            // nextStartedActivity removes the intent it returns from the shadow's queue. Each call
            // therefore consumes exactly one started activity, and repeated calls walk through
            // them in order, as the video loop below relies on.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null
        }
        // The intent's explicit component gives the class name. An implicit intent with no
        // component would fail on the non-null assertion.
        return Class.forName(next!!.component!!.className)
    }

    /**
     * The cast to B is unchecked because of erasure, so a wrong binding type only fails with a
     * ClassCastException where the caller first uses the result as B.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.binding() = (this as BaseFragment<*, *>).mBinding as B

    /** Taps the row at this position, as a finger would. */
    private fun RecyclerView.tap(position: Int) {
        // A RecyclerView lays out rows asynchronously, and findViewByPosition stays null until the
        // row is attached, so the tap waits for it.
        TestKit.waitUntil("row $position") { layoutManager?.findViewByPosition(position) != null }
        val row = layoutManager!!.findViewByPosition(position)!!
        // Row bounds are in the RecyclerView's own coordinates, which is the frame
        // dispatchTouchEvent expects. For example, a row spanning left 0 and right 400 is tapped
        // at x 200.
        val x = (row.left + row.right) / 2f
        val y = (row.top + row.bottom) / 2f
        // A down and an up at the same point and with event times of zero add up to a click with
        // no movement, so the item's click listener fires instead of a scroll.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
    }

    /** Seed of the identity steps: one EU and one non-EU country and their paper types. */
    private fun identitySeed(seed: JsonObject) {
        // France has zone_eu true and Maroc has zone_eu false, so row 0 of the nationality list
        // leads down the European branch and row 1 down the non-European one.
        seed.add("countries", JsonParser.parseString(
            """[{"code":"FR","label":"France","zone_eu":true},{"code":"MA","label":"Maroc","zone_eu":false}]"""))
        // Paper types are keyed by the zone_eu flag as a string. The EU card has has_verso true
        // and needs two uploads; the non-EU passport has has_verso false.
        seed.add("paper_types", JsonParser.parseString(
            """{"true":[{"id":"1","value":"identity_card","label":"Carte d'identité","has_verso":true}],
               "false":[{"id":"2","value":"passport","label":"Passeport","has_verso":false}]}"""))
    }

    /** Sends a document from the upload step, as picked from the device's files. */
    private fun pickDocument(signup: SignupActivity, side: String) {
        // Polled without step, because the second call finds the same upload step type still on
        // screen after the recto upload and must wait until it is shown again for the verso.
        TestKit.waitUntil("the $side upload") {
            (signup.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment as? OnboardingUploadFragment)
                ?.view?.isShown == true
        }
        TestKit.settle()
        // The button starts a document picker for a result instead of opening a new step; the
        // shadow records that start so it can be answered.
        signup.step(OnboardingUploadFragment::class.java)
            .binding<FragmentOnboardingUploadBinding>().onboardingUploadDocumentCta.performClick()
        // Takes the pending picker request so that the result below can be delivered to the same
        // request code.
        val pick = shadowOf(signup).nextStartedActivityForResult
        // A real temporary file with PDF-like content, so that the app can read a stream from its
        // file URI when it uploads it.
        val file = File.createTempFile("identity-$side", ".pdf").apply { writeText("%PDF-1.4 $side") }
        // Delivers the picked file as if the user had chosen it, with RESULT_OK and the file URI
        // as the intent's data.
        shadowOf(signup).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Media records accumulate, so the recto upload makes the count 1 and the verso makes it
        // 2; the wait ends only once this side's upload has reached the backend.
        TestKit.waitUntil("the $side sent") { app.backend.read { app.backend.array("media").size() == if (side == "recto") 1 else 2 } }
    }

    /** Answers the name, gender and birth date steps, from the name step on. */
    private fun giveNameGenderAndBirthDate(signup: SignupActivity, year: Int) {
        // Starts from the name step, so the caller must already be on it, either by launching a
        // pending-info student or by finishing the phone step.
        val name = signup.step(SignupNameFragment::class.java).binding<FragmentSignupNameBinding>()
        name.signupNameFirstnameInput.setText("Hugo")
        name.signupNameLastnameInput.setText("Bernardin")
        name.signupNameNavigationNext.performClick()
        signup.step(SignupSexFragment::class.java).binding<FragmentSignupSexBinding>().signupSexManContainer.performClick()
        val birthday = signup.step(SignupBirthdayFragment::class.java).binding<FragmentSignupBirthdayBinding>()
        // DatePicker months start at zero, so month index 4 is the fifth month, which the backend
        // later stores as 5 in the birthday string.
        birthday.signupBirthdayDatePicker.updateDate(year, 4, 12)
        // Lets the date change reach the fragment before the next button reads it.
        TestKit.settle()
        birthday.signupBirthdayNext.performClick()
    }

    @Test
    fun pendingInfoStudentLandsOnTheNameStep() {
        // A signed-in student of the default seed is expected to be sent straight to the first
        // info step.
        val screen = start().launch() as SignupActivity
        screen.step(SignupNameFragment::class.java)
    }

    /**
     * Set by giveEmail and read again by the customer-account test, which hands the sign-up's
     * result back to this same login screen.
     */
    private lateinit var login: LoginActivity

    /** A newcomer opens the app, taps sign-up, accepts the terms and reads the steps, then gives this e-mail. */
    private fun giveEmail(email: String, edit: (JsonObject, JsonObject) -> Unit = { _, _ -> }): SignupActivity {
        // The edit is applied before the app opens, so seeded accounts such as a customer account
        // already exist when the e-mail is checked.
        start(signIn = false, edit)
        login = app.launch() as LoginActivity
        TestKit.settle()
        TestKit.tap((login.mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer.loginFormSignupButton)
        // The sign-up button starts SignupActivity; follow returns the activity the app opened
        // from the login.
        val signup = app.follow(login) as SignupActivity
        TestKit.tap(signup.step(io.ralsavio.job.ui.signup.privacy.view.SignupPrivacyFragment::class.java)
            .binding<FragmentSignupPrivacyBinding>().startupPrivacyCta)
        // All three opt-ins are ticked, and the screen is settled before the continue button is
        // tapped, so the button's enabled state can follow the checks.
        val sworn = signup.step(io.ralsavio.job.ui.signup.swornstatement.view.SignupSwornStatementFragment::class.java)
            .binding<FragmentSignupSwornStatementBinding>()
        TestKit.tap(sworn.signupSwornStatementFirstOptinCheck)
        TestKit.tap(sworn.signupSwornStatementSecondOptinCheck)
        TestKit.tap(sworn.signupSwornStatementThirdOptinCheck)
        TestKit.settle()
        TestKit.tap(sworn.signupSwornStatementCta)
        TestKit.tap(signup.step(io.ralsavio.job.ui.signup.steps.view.SignupStepsFragment::class.java)
            .binding<FragmentSignupStepsBinding>().signupStepsCta)
        val mail = signup.step(io.ralsavio.job.ui.signup.mail.view.SignupMailFragment::class.java)
            .binding<FragmentSignupMailBinding>()
        // The settle after the text is entered gives the input's listeners time to enable the mail
        // button before it is tapped.
        mail.signupMailInput.setText(email)
        TestKit.settle()
        TestKit.tap(mail.signupMailButton)
        return signup
    }

    /**
     * A new e-mail reaches the phone step, and the SMS code from the backend's outbox completes
     * the verification and creates the account.
     */
    @Test
    fun newcomerAcceptsTheTermsThenVerifiesANewPhoneNumber() {
        val signup = giveEmail("nina.petit@example.org")
        val phone = signup.step(io.ralsavio.job.ui.signup.phone.view.SignupPhoneFragment::class.java)
            .binding<FragmentSignupPhoneBinding>()
        phone.signupPhoneInput.setText("0698765432")
        TestKit.settle()
        TestKit.tap(phone.signupPhoneButton)
        // The backend puts outgoing SMS in an outbox; polling for a non-empty outbox waits for the
        // request the phone button triggers.
        TestKit.waitUntil("the SMS") { app.backend.read { app.backend.array("outbox").size() > 0 } }
        val sms = app.backend.array("outbox").last().asJsonObject
        assertEquals("0698765432", sms["to"].asString)
        TestKit.settle()
        // Each digit of the code goes into its own box in order; zip stops at the shorter list, so
        // a code longer than six digits would lose its tail.
        listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four, R.id.sms_code_five, R.id.sms_code_six)
            .zip(sms["code"].asString.toList())
            .forEach { (box, digit) -> phone.signupPhoneCode.findViewById<EditText>(box).setText(digit.toString()) }

        // Reaching the name step after the sixth digit shows that entering the code submits it
        // without a separate button.
        signup.step(SignupNameFragment::class.java)
        val account = app.backend.accountByEmail("nina.petit@example.org")
        assertEquals("0698765432", account["phone"].asString)
        // The new account starts at the first info sub-status, which is why it lands on the name
        // step.
        assertEquals("signup_pending_info", account.getAsJsonObject("user")["sub_status"].asString)
        // The identity upload sends its document to this record.
        assertEquals(account.getAsJsonObject("user").getAsJsonObject("administrative")["id"].asString,
            StudentSession.currentUser?.administrativeId)
    }

    @Test
    fun adultGivesNameGenderBirthDateThenAnEuropeanIdentity() {
        val signup = start { seed, user ->
            identitySeed(seed)
            // The student gets an administrative record with an id, which the identity answers and
            // the uploaded documents are attached to.
            user.add("administrative", JsonParser.parseString("""{"id":"8","automatic_bank_transfer":false}"""))
        }.launch() as SignupActivity
        giveNameGenderAndBirthDate(signup, 2000)

        // Row 0 is France, an EU country, so the paper types come from the "true" list.
        signup.step(OnboardingNationalityFragment::class.java)
            .binding<FragmentOnboardingNationalityBinding>().onboardingNationalityRv.tap(0)
        val paperTypes = signup.step(OnboardingPaperTypeFragment::class.java)
            .binding<FragmentOnboardingPaperTypeBinding>().onboardingPaperTypeRv
        // A single child confirms the list holds only the EU paper type before the click.
        TestKit.waitUntil("the paper types") { paperTypes.childCount == 1 }
        paperTypes.getChildAt(0).performClick()
        signup.step(OnboardingExpirationDateFragment::class.java)
            .binding<FragmentOnboardingExpirationDateBinding>().onboardingExpirationDateNext.performClick()

        // The EU identity card has a verso, so two uploads follow; the second one is media 2,
        // which is asserted below.
        pickDocument(signup, "recto")
        pickDocument(signup, "verso")

        // Reaching the freelance step shows that the identity steps are complete before the stored
        // answers are checked.
        signup.step(SignupFreelanceFragment::class.java)
        val administrative = student().getAsJsonObject("administrative")
        assertEquals("FR", administrative["nationality"].asString)
        assertEquals("identity_card", administrative["paper_type"].asString)
        assertEquals("/api/v3/media/2", administrative["pending_identity_picture_verso"].asString)
        assertEquals("Hugo", student()["first_name"].asString)
        assertEquals("Bernardin", student()["last_name"].asString)
        assertEquals("m", student()["gender"].asString)
        // Month index 4 from the date picker appears here as 5, with the day kept as 12.
        assertEquals("2000-5-12", student()["birthday_date"].asString)
    }

    @Test
    fun minorIsBlockedAndAsksToBeToldLater() {
        // Same path as an adult, but a birth year that makes the student under age.
        val signup = start().launch() as SignupActivity
        giveNameGenderAndBirthDate(signup, 2015)
        // The app shows an under-age dialog before it leaves the birthday step; the positive
        // button accepts it.
        TestKit.waitUntil("the under-age popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val blocked = signup.step(SignupBlockedFragment::class.java).binding<FragmentSignupBlockedBinding>()
        assertEquals("declined_young", student()["sub_status"].asString)
        // For an under-age student the information link under the blocked message stays hidden.
        assertFalse(blocked.signupUnder18InformationLink.isShown)
    }

    @Test
    fun nonEuropeanIsBlockedAndAsksToBeToldWhenPossible() {
        // Starting at the nationality sub-status skips the name, gender and birth date steps.
        val signup = start { seed, user -> identitySeed(seed); user.addProperty("sub_status", "signup_pending_info_nationality") }
            .launch() as SignupActivity
        // Row 1 is Maroc, so its paper types come from the "false" list: a passport with no verso.
        signup.step(OnboardingNationalityFragment::class.java)
            .binding<FragmentOnboardingNationalityBinding>().onboardingNationalityRv.tap(1)
        val paperTypes = signup.step(OnboardingPaperTypeFragment::class.java)
            .binding<FragmentOnboardingPaperTypeBinding>().onboardingPaperTypeRv
        TestKit.waitUntil("the paper types") { paperTypes.childCount == 1 }
        paperTypes.getChildAt(0).performClick()

        // Picking a non-EU paper type blocks the student before any expiration date or upload
        // step.
        val blocked = signup.step(SignupBlockedFragment::class.java).binding<FragmentSignupBlockedBinding>()
        assertEquals("declined_outside_ue", student()["sub_status"].asString)
        // Here the same link is shown, and tapping it records a request to be notified.
        TestKit.tap(blocked.signupUnder18InformationLink)
        TestKit.waitUntil("the request") { student().has("notify_when_open") }
    }

    @Test
    fun freelancerTellsHowTheyHeardOfUsThenReachesTheSkills() {
        // Starts at the freelance sub-status so the test begins on that step.
        val signup = start { _, user -> user.addProperty("sub_status", "signup_pending_info_freelance") }
            .launch() as SignupActivity
        val freelance = signup.step(SignupFreelanceFragment::class.java).binding<FragmentSignupFreelanceBinding>()
        // The switch is set directly rather than tapped, so the CTA reads it as checked.
        freelance.signupFreelanceSwitch.isChecked = true
        freelance.signupFreelanceCta.performClick()
        // The provenance list row at position 2 is the one expected to send "Search engine" as
        // origin.
        signup.step(SignupMarketingProvenanceFragment::class.java)
            .binding<FragmentSignupMarketingProvenanceBinding>().signupMarketingProvenanceRv.tap(2)

        signup.step(SignupHardskillsFragment::class.java)
        TestKit.waitUntil("the answers sent") { student().has("origin") }
        // The freelance answer is stored as independent true, alongside the origin checked below.
        assertEquals(true, student()["independent"].asBoolean)
        assertEquals("Search engine", student()["origin"].asString)
    }

    @Test
    fun sponsoredStudentGivesTheSponsorCode() {
        val signup = start { _, user -> user.addProperty("sub_status", "signup_pending_info_freelance") }
            .launch() as SignupActivity
        // The switch is left unchecked here; only the provenance and sponsor answers are checked.
        signup.step(SignupFreelanceFragment::class.java).binding<FragmentSignupFreelanceBinding>().signupFreelanceCta.performClick()
        // The sponsor container takes the student to the sponsor-code step instead of sending an
        // origin from the list.
        signup.step(SignupMarketingProvenanceFragment::class.java)
            .binding<FragmentSignupMarketingProvenanceBinding>().signupMarketingProvenanceSponsorContainer.performClick()
        val sponsor = signup.step(SignupMarketingSponsorFragment::class.java).binding<FragmentSignupMarketingSponsorBinding>()
        sponsor.signupMarketingSponsorEdittext.setText("LEA2024")
        TestKit.settle()
        sponsor.signupMarketingSponsorConfirmButton.performClick()

        signup.step(SignupHardskillsFragment::class.java)
        TestKit.waitUntil("the code sent") { student().has("sponsor_code") }
        // The code typed in the sponsor step is stored unchanged on the student.
        assertEquals("LEA2024", student()["sponsor_code"].asString)
    }

    @Test
    fun addressPlacesTheStudentInTheOpenPoolWhoThenDeclinesTheInterviewSlots() {
        // The seeded pool is the open one with two availability questions, so the flow passes
        // through the questions and the pool result.
        val signup = start { seed, user ->
            user.addProperty("sub_status", "signup_pending_availabilities")
            seed.add("pool", JsonParser.parseString(POOL))
        }.launch() as SignupActivity
        // The address on file is confirmed as it is, without a search.
        signup.step(SignupAddressConfirmationFragment::class.java)
            .binding<FragmentSignupAddressConfirmationBinding>().signupAddressConfirmationCta.performClick()
        val questions = signup.step(SignupQuestionsFragment::class.java).binding<FragmentSignupQuestionsBinding>()
        // Row 1 of the pool's olympic_game questions is Weekends, whose value weekends is the only
        // one sent.
        questions.signupQuestionsRv.tap(1)
        TestKit.settle()
        questions.signupQuestionsConfirmationCta.performClick()
        // Availabilities are sent as a JSON array of the chosen values, hence the one-element
        // array in the check below.
        TestKit.waitUntil("the answers sent") { student().has("availabilities") }
        assertEquals("[\"weekends\"]", student()["availabilities"].toString())

        // The pool check screen holds for 6 s before it shows the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // Idling past the hold lets the result step appear without real waiting.
        signup.step(SignupPoolResultFragment::class.java)
            .binding<FragmentSignupPoolResultBinding>().signupPoolResultCta.performClick()
        // This link turns down the interview slots, and the app then goes straight to the main
        // shell.
        signup.step(SignupInterviewScheduleFragment::class.java)
            .binding<FragmentSignupInterviewScheduleBinding>().signupInterviewScheduleLink.performClick()

        // nextScreen consumes the started NavigationActivity intent.
        assertEquals(NavigationActivity::class.java, nextScreen())
        assertEquals("signup_pending_pool_open", student()["sub_status"].asString)
        assertEquals(true, student()["interview_refused"].asBoolean)
    }

    /** A student in the open pool goes on from the pool's result to the interview's scheduling page. */
    private fun openSchedulingPage(): Pair<SignupActivity, WebView> {
        // A student already in the open pool opens on the pool result step, with the pool seed
        // supplying the interview link.
        val signup = start { seed, user ->
            user.addProperty("sub_status", "signup_pending_pool_open")
            seed.add("pool", JsonParser.parseString(POOL))
        }.launch() as SignupActivity
        // The pool result's CTA leads to the interview scheduling step with its WebView.
        TestKit.tap(signup.step(SignupPoolResultFragment::class.java).binding<FragmentSignupPoolResultBinding>().signupPoolResultCta)
        val calendly = signup.step(SignupInterviewScheduleFragment::class.java)
            .binding<FragmentSignupInterviewScheduleBinding>().signupInterviewScheduleWebview
        return signup to calendly
    }

    @Test
    fun bookedInterviewIsSummedUpThenTheVideosLeadToTheApp() {
        // The WebView and its activity are returned together because the test both drives the
        // WebView's client and reads later steps from the activity.
        val (signup, calendly) = openSchedulingPage()
        // The student picks a slot and Calendly confirms it. Robolectric's WebView loads no page: the
        // test loads the confirmation page as the WebView would, then tells the WebView's client.
        val confirmed = System.getProperty("io.ralsavio.job.calendlyUrl") + "invitees/confirmed?event_start_time=2026-12-21T10:30:00+01:00"
        URL(confirmed).readText()
        // Telling the client about the visited confirmation URL is what moves the app on; it reads
        // event_start_time from this URL's query.
        shadowOf(calendly).webViewClient.doUpdateVisitedHistory(calendly, confirmed, false)

        // The device has a calendar app.
        shadowOf(signup.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_EDIT).setData(CalendarContract.Events.CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Edit" } })
        // The summary step appears once the client has seen the confirmation URL.
        val summary = signup.step(SignupInterviewSummaryFragment::class.java).binding<FragmentSignupInterviewSummaryBinding>()
        TestKit.tap(summary.signupInterviewSummaryLink)
        // The calendar link starts an ACTION_EDIT intent that the package manager entry above can
        // resolve.
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, calendar.action)
        // The begin time extra is the epoch milliseconds of the event_start_time passed in the
        // confirmation URL, offset included.
        assertEquals(1797845400000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        TestKit.settle()
        // Settled before the CTA so the previous tap's started activity has no pending work left
        // on the main looper.
        TestKit.tap(summary.signupInterviewSummaryCta)

        val videos = signup.step(SignupInterviewVideoFragment::class.java).binding<FragmentSignupInterviewVideoBinding>()
        // Each opt-in opens its video in LinkWebviewActivity; nextScreen consumes that start
        // before the next tap, so the three checks stay in step.
        listOf(videos.bottomSheetHardSkillsFieldAttestationFirstOptinCheck, videos.bottomSheetHardSkillsFieldAttestationSecondOptinCheck,
            videos.bottomSheetHardSkillsFieldAttestationThirdOptinCheck).forEach {
            TestKit.tap(it)
            assertEquals(LinkWebviewActivity::class.java, nextScreen())
            TestKit.settle()
        }
        // With all three videos seen, the CTA ends the sign-up in the main shell.
        TestKit.tap(videos.signupInterviewVideoCta)

        assertEquals(NavigationActivity::class.java, app.follow(signup).javaClass)
        assertEquals(true, app.backend.read { student()["interview_videos_seen"].asBoolean })
        // The booked date is kept in the local session as well as on the backend.
        assertEquals("2026-12-21T10:30:00+01:00", StudentSession.signupData.calendlyInterview?.dateInterview)
    }

    // An image of the scheduling page that fails to load brings no wrong-link message over the page.
    @Test
    fun failedImageOfTheSchedulingPageShowsNoWrongLinkMessage() {
        val (signup, calendly) = openSchedulingPage()
        // A subresource request, not the main frame, so the client must treat its failure as a
        // failed asset and not a failed page.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(System.getProperty("io.ralsavio.job.calendlyUrl") + "logo.png")
            // isForMainFrame returning false is what sets this request apart from a page load.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A not-found error, as a missing image on the page would give.
        val notFound = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "net::ERR_FILE_NOT_FOUND"
        }
        // Calls the same client method that the WebView calls when a resource fails, with the fake
        // request and error above.
        shadowOf(calendly).webViewClient.onReceivedError(calendly, image, notFound)
        TestKit.settle()

        // Collects every text under the window's decor view, so a message shown over the page
        // would be caught.
        val texts = ArrayList<String>().also { AppRunner.collectTexts(signup.window.decorView, it) }
        // The collected texts are the assertion message, so a failure shows what was on screen.
        assertFalse(texts.toString(), texts.contains(signup.getString(R.string.popup_wrong_link_title)))
    }

    /** The app of a student with a booked interview, from its start to the sheet that changes the interview. */
    private fun interviewSheet(): BottomSheetInterviewModificationFragment {
        // A date five days from now, with nanoseconds dropped and a numeric offset such as +01:00,
        // in the same form as the other interview dates.
        val date = OffsetDateTime.now().plusDays(5).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))
        // The student is at the booked-interview sub-status with one interview that has cancel and
        // reschedule URLs.
        start { seed, user ->
            user.addProperty("sub_status", "pending_interview_ready")
            seed.add("interviews", JsonParser.parseString("""[{"id":"5","date_interview":"$date","room_url":null,
                "cancel_url":"https://calendly.example/cancellations/c5","reschedule_url":"https://calendly.example/reschedulings/c5"}]"""))
        }
        // A student with a booked interview opens on the main shell, not on the sign-up.
        val shell = app.launch() as NavigationActivity
        // On the offers tab the alternative link is the interview entry that opens the
        // modification sheet.
        val change = shell.findViewById<View>(R.id.proposal_alternative_link)
        TestKit.waitUntil("the interview") { change.isShown }
        TestKit.settle()
        TestKit.tap(change)
        var sheet: BottomSheetInterviewModificationFragment? = null
        // The sheet can be nested under other fragments, so find searches the whole fragment tree
        // on each poll until the sheet's view is shown.
        TestKit.waitUntil("the interview sheet") { sheet = find(shell.supportFragmentManager); sheet?.view?.isShown == true }
        TestKit.settle()
        // The non-null assertion is backed by the wait, which only ends once sheet was found.
        return sheet!!
    }

    @Test
    fun bookedStudentCancelsTheInterview() {
        // Cancelling goes through the backend and then back to the sign-up.
        TestKit.tap(interviewSheet().requireView().findViewById(R.id.bottom_sheet_interview_modification_cancel_cta))

        assertEquals(SignupActivity::class.java, nextScreen())
        // The cancelled interview is removed from the backend's list, not only marked.
        assertEquals(0, app.backend.read { app.backend.array("interviews").size() })
        // The local copy of the interview is cleared along with the backend's.
        assertNull(StudentSession.signupData.calendlyInterview)
    }

    // The rescheduled interview replaces the booked one, and the app keeps the new one.
    @Test
    fun bookedStudentReschedulesTheInterview() {
        // The sheet's activity is the main shell, kept for follow once the sheet has started the
        // sign-up.
        val sheet = interviewSheet()
        val shell = sheet.requireActivity()
        // With the videos marked as already seen, the video step is passed below without ticking
        // its three opt-ins.
        StudentSession.signupData.apply { isInterviewVideosAlreadySeen = true }.save() // seen when the interview was booked
        // The modify CTA opens the sign-up on its scheduling step with the interview's reschedule
        // URL.
        TestKit.tap(sheet.requireView().findViewById(R.id.bottom_sheet_interview_modification_modified_cta))
        val signup = app.follow(shell) as SignupActivity
        val calendly = signup.step(SignupInterviewScheduleFragment::class.java)
            .binding<FragmentSignupInterviewScheduleBinding>().signupInterviewScheduleWebview
        // The WebView is loaded with the reschedule URL from the seeded interview.
        assertEquals("https://calendly.example/reschedulings/c5", shadowOf(calendly).lastLoadedUrl)
        // A device's WebView reports its first page too: the rescheduling page stays.
        shadowOf(calendly).webViewClient.doUpdateVisitedHistory(calendly, "https://calendly.example/reschedulings/c5", false)
        // The WebView stays shown after its first page is reported, so that report is not taken as
        // a confirmation or an error.
        TestKit.settle()
        assertTrue(calendly.isShown)
        // The student picks another slot; Calendly confirms the rescheduling (loaded as in the booking test).
        val confirmed = System.getProperty("io.ralsavio.job.calendlyUrl") + "reschedulings/c5/rescheduled?event_start_time=2026-12-22T14:00:00+01:00"
        // Same request-then-report pattern as in the booking test, here with the rescheduled
        // confirmation path.
        URL(confirmed).readText()
        shadowOf(calendly).webViewClient.doUpdateVisitedHistory(calendly, confirmed, false)
        TestKit.tap(signup.step(SignupInterviewSummaryFragment::class.java).binding<FragmentSignupInterviewSummaryBinding>().signupInterviewSummaryCta)
        // The video CTA is tapped directly, which relies on the videos being marked as seen above.
        TestKit.tap(signup.step(SignupInterviewVideoFragment::class.java).binding<FragmentSignupInterviewVideoBinding>().signupInterviewVideoCta)

        assertEquals(NavigationActivity::class.java, app.follow(signup).javaClass)
        // The backend holds only the new interview date, so the rescheduled booking replaced the
        // old one.
        assertEquals(listOf("2026-12-22T14:00:00+01:00"),
            app.backend.read { app.backend.array("interviews").map { it.asJsonObject["date_interview"].asString } })
        assertEquals("2026-12-22T14:00:00+01:00", StudentSession.signupData.calendlyInterview?.dateInterview)
    }

    /**
     * Depth-first: each fragment is checked, then its children, and firstNotNullOfOrNull stops at
     * the first match, so the first sheet found in fragment order is returned.
     */
    private fun find(manager: FragmentManager): BottomSheetInterviewModificationFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? BottomSheetInterviewModificationFragment ?: find(it.childFragmentManager) }

    // The pool closed
    @Test
    fun closedPoolExplainsAndLeadsToTheApp() {
        start { _, user -> user.addProperty("sub_status", "signup_pending_pool_close") }
        // Starts SignupActivity with the sub-status change flag rather than through the launcher,
        // as the app does when a student's sub-status changes.
        val signup = app.start(
            SignupActivity::class.java,
            SignupActivity.newIntent(ApplicationProvider.getApplicationContext(), isSubStatusChange = true)
        ) as SignupActivity
        // A closed pool shows its result step, and its CTA goes to the main shell.
        signup.step(SignupPoolResultFragment::class.java)
            .binding<FragmentSignupPoolResultBinding>().signupPoolResultCta.performClick()

        assertEquals(NavigationActivity::class.java, nextScreen())
    }

    @Test
    fun studentWithSkillsFindsTheHomeAddress() {
        // The places seed provides one autocomplete result with full address components.
        val signup = start { seed, user ->
            user.addProperty("sub_status", "signup_pending_info_hard_skills")
            seed.add("places", JsonParser.parseString(PLACES))
        }.launch() as SignupActivity
        // The skills CTA continues to the address search because no minimum is seeded here.
        signup.step(SignupHardskillsFragment::class.java).binding<FragmentSignupHardskillsBinding>().signupHardskillsCta.performClick()
        val search = signup.step(SignupAddressFragment::class.java).binding<FragmentSignupAddressBinding>().signupAddressAutocompleteView
        search.setText("rue de la Paix")
        // Typing starts an autocomplete query; exactly one suggestion comes back from the seeded
        // places.
        TestKit.waitUntil("the suggestions") { search.adapter?.count == 1 }
        // The search action on the keyboard picks the one suggestion and moves to the confirmation
        // step.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val confirmation = signup.step(SignupAddressConfirmationFragment::class.java).binding<FragmentSignupAddressConfirmationBinding>()
        // The confirmation shows the place's full address string as seeded.
        assertEquals("12 rue de la Paix, 75002 Paris, France", confirmation.signupAddressConfirmationAddress.text.toString())
        confirmation.signupAddressConfirmationCta.performClick()
        // The address array is filled once the confirmation CTA has reached the backend.
        TestKit.waitUntil("the address sent") { student().getAsJsonArray("addresses").size() == 1 }
        val address = student().getAsJsonArray("addresses")[0].asJsonObject
        // The street joins the street_number component 12 and the route component, in the route's
        // capitalization, into "12 Rue de la Paix".
        assertEquals("12 Rue de la Paix", address["street"].asString)
        // The zip code comes from the postal_code component.
        assertEquals("75002", address["zip_code"].asString)
    }

    // Fewer schools than the minimum hold the student on the skills, with a tooltip.
    @Test
    fun studentBelowTheSchoolMinimumIsHeldOnTheSkills() {
        val signup = start { seed, user ->
            user.addProperty("sub_status", "signup_pending_info_hard_skills")
            // A minimum of one school skill, which the seeded student does not have.
            seed.add("skills_minimum", JsonParser.parseString("""{"school":1}"""))
        }.launch() as SignupActivity
        val skills = signup.step(SignupHardskillsFragment::class.java)
        // With too few schools, the CTA shows a tooltip instead of moving on.
        TestKit.tap(skills.binding<FragmentSignupHardskillsBinding>().signupHardskillsCta)

        // The tooltip is a PopupWindow, which the application shadow tracks as its latest popup.
        TestKit.waitUntil("the tooltip") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // The same fragment instance is still on screen, so no navigation took place.
        assertEquals(skills, signup.step(SignupHardskillsFragment::class.java))
    }

    @Test
    fun lateComerToTheOpenPoolIsToldNoSlotIsLeft() {
        start { _, user -> user.addProperty("sub_status", "signup_pending_pool_open") }
        // The flag to show the no-more-slot screen is passed at start, as an intent extra.
        val signup = app.start(
            SignupActivity::class.java,
            SignupActivity.newIntent(ApplicationProvider.getApplicationContext(), showNoMoreSlotScreen = true)
        ) as SignupActivity
        // The no-more-slot step's CTA leads to the main shell like the other pool outcomes.
        signup.step(SignupPoolOpenNoMoreSlotFragment::class.java)
            .binding<FragmentSignupPoolOpenNoMoreSlotBinding>().signupPoolOpenNoMoreSlotCta.performClick()

        assertEquals(NavigationActivity::class.java, nextScreen())
    }

    @Test
    fun declinedStudentDeletesTheAccount() {
        // With status declined, launching the app opens SignupDeclinedActivity directly instead of
        // the sign-up.
        val declined = start { _, user ->
            user.addProperty("status", "declined")
            user.addProperty("sub_status", "declined_interview")
            // One quit reason is seeded, and it is the one the backend is expected to record.
            user.getAsJsonObject("settings").add("quit_reason_items", JsonParser.parseString(
                """[{"reason":"student_delete_account","label":"Delete my account","icon":null}]"""))
        }.launch() as SignupDeclinedActivity
        TestKit.settle()
        // The declined screen's CTA deletes the account with the seeded quit reason.
        TestKit.tap((declined.mBinding as ActivitySignupDeclinedBinding).signupDeclinedCta)

        // After the deletion the app goes back to the login screen, signed out.
        assertEquals(LoginActivity::class.java, nextScreen())
        assertFalse(StudentSession.isLogged())
        assertEquals("student_delete_account", app.backend.read { app.backend.accountByEmail(EMAIL)["quit_reason"].asString })
    }

    // An e-mail or a phone number already known leads back to the login.
    @Test
    fun knownEmailGoesBackToTheLoginWithTheMaskedPhone() {
        // EMAIL belongs to the seed's first account, so the mail step finds it already known.
        val signup = giveEmail(EMAIL)

        TestKit.waitUntil("the return to the login") { signup.isFinishing }
        // The known-e-mail result code returned to the login.
        assertEquals(1000, shadowOf(signup).resultCode)
        // The phone sent back is masked: six asterisks and the last two digits of the account's
        // phone.
        assertEquals("******78", shadowOf(signup).resultIntent.getStringExtra("result_show_view_phone_data"))
    }

    @Test
    fun customerAccountIsSentToTheCustomerApp() {
        // An account of kind customer with this e-mail is added before the app opens.
        val signup = giveEmail("boulangerie.paul@example.org") { seed, _ ->
            seed.getAsJsonArray("accounts").add(JsonParser.parseString("""{"email":"boulangerie.paul@example.org",
                "phone":"+33100000001","kind":"customer","user":{"id":900}}"""))
        }

        TestKit.waitUntil("the return to the login") { signup.isFinishing }
        // A customer account ends the sign-up with the wrong-app result code.
        assertEquals(LoginActivity.RESULT_SHOW_WRONG_APP_VIEW, shadowOf(signup).resultCode)
        // The system hands the sign-up's result back to the login screen.
        shadowOf(login).receiveResult(signup.intent, shadowOf(signup).resultCode, shadowOf(signup).resultIntent)
        // The login's form reacts to the delivered result by changing what its bottom sheet shows.
        val form = (login.mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer
        // The information text shown explains that the e-mail belongs to the customer app.
        TestKit.waitUntil("the customer-app offer") { form.loginFormInformation.isShown }
        TestKit.settle()
        TestKit.tap(form.loginFormSignupButton)
        // After a wrong-app result, the sign-up button opens a link that carries the customer
        // app's package id instead of starting a sign-up.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!.contains("id=io.ralsavio.customer"))
    }

    // Any other refusal of the e-mail shows an error and leaves the continue button usable.
    @Test
    fun otherRefusalOfTheEmailShowsAnErrorAndCanBeSentAgain() {
        // Without a phone on the known account, the mail check is refused in a way that is neither
        // the known-e-mail nor the wrong-app case.
        val signup = giveEmail(EMAIL) { seed, _ -> seed.getAsJsonArray("accounts")[0].asJsonObject.remove("phone") }
        // The generic request-failed popup is shown over the sign-up.
        TestKit.waitUntil("the error") { TestKit.texts(signup).contains(signup.getString(R.string.popup_request_failed_title)) }
        // Restoring the phone turns the next attempt into the ordinary known-e-mail case.
        app.backend.read { app.backend.accountByEmail(EMAIL).addProperty("phone", "+33612345678") }
        // The mail button still works after the error, so the same e-mail can be sent again.
        TestKit.tap(signup.step(io.ralsavio.job.ui.signup.mail.view.SignupMailFragment::class.java)
            .binding<FragmentSignupMailBinding>().signupMailButton)

        TestKit.waitUntil("the return to the login") { signup.isFinishing }
        // The second attempt returns to the login with the masked phone of the restored number.
        assertEquals("******78", shadowOf(signup).resultIntent.getStringExtra("result_show_view_phone_data"))
    }

    @Test
    fun phoneNumberOfAnotherAccountOffersToLogIn() {
        val signup = giveEmail("nina.petit@example.org")
        // The existing account is given the number the newcomer is about to enter.
        app.backend.accountByEmail(EMAIL).addProperty("phone", "0698765432")
        val phone = signup.step(io.ralsavio.job.ui.signup.phone.view.SignupPhoneFragment::class.java)
            .binding<FragmentSignupPhoneBinding>()
        phone.signupPhoneInput.setText("0698765432")
        TestKit.settle()
        TestKit.tap(phone.signupPhoneButton)

        // A number that belongs to another account shows the log-in button instead of sending a
        // code.
        TestKit.waitUntil("the log-in offer") { phone.signupPhoneConnectButton.isShown }
        // No SMS is sent for a number that is already taken.
        assertEquals(0, app.backend.array("outbox").size())
        // The new e-mail gets no account, so nothing is created until a new number is verified.
        assertNull(app.backend.accountByEmail("nina.petit@example.org"))
    }

    /**
     * Seed fragments shared by several tests, so that their JSON stays the same between them.
     */
    companion object {
        /**
         * One place whose address components give street number, route, locality, postal code and
         * country, which the address step turns into the student's address fields.
         */
        const val PLACES = """[{"id":"p1","name":"12 rue de la Paix","address":"12 rue de la Paix, 75002 Paris, France","lat":48.87,"lng":2.33,
            "address_components":[{"name":"12","short_name":"12","types":["street_number"]},
            {"name":"Rue de la Paix","short_name":"Rue de la Paix","types":["route"]},
            {"name":"Paris","short_name":"Paris","types":["locality"]},
            {"name":"75002","short_name":"75002","types":["postal_code"]},
            {"name":"France","short_name":"FR","types":["country"]}]}]"""
        /**
         * An open pool with two availability answers, weekdays at index 0 and weekends at index 1,
         * which the questions step lists in that order.
         */
        const val POOL = """{"sub_status":"signup_pending_pool_open","interview_link":"http://127.0.0.1:9/calendly/booking",
            "questions":{"olympic_game":[{"question":"Weekdays","value":"weekdays"},{"question":"Weekends","value":"weekends"}]}}"""
        /**
         * The e-mail of the seed's first account, used for sign-in and for backend lookups of the
         * student.
         */
        const val EMAIL = "hugo.bernard@example.org"
    }
}
