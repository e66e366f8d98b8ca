package io.ralsavio.job.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import io.ralsavio.job.databinding.FragmentOnboardingExpirationDateBinding
import io.ralsavio.job.databinding.FragmentOnboardingNationalityBinding
import io.ralsavio.job.databinding.FragmentOnboardingPaperTypeBinding
import io.ralsavio.job.ui.onboarding.identity.expiration.view.OnboardingExpirationDateFragment
import io.ralsavio.job.ui.onboarding.identity.nationality.view.OnboardingNationalityFragment
import io.ralsavio.job.ui.onboarding.identity.papertype.view.OnboardingPaperTypeFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import io.ralsavio.job.databinding.FragmentOnboardingSiretFillBinding
import io.ralsavio.job.databinding.FragmentOnboardingSiretHiddenBinding
import io.ralsavio.job.databinding.FragmentOnboardingSiretQuestionBinding
import io.ralsavio.job.ui.onboarding.siret.diffusible.view.OnboardingSiretHiddenFragment
import io.ralsavio.job.ui.onboarding.siret.fill.view.OnboardingSiretFillFragment
import io.ralsavio.job.ui.onboarding.siret.question.view.OnboardingSiretQuestionFragment
import host.AppRunner
import io.ralsavio.job.databinding.FragmentInsuranceContractBinding
import io.ralsavio.job.databinding.FragmentInsurancePresentationBinding
import io.ralsavio.job.databinding.FragmentOnboardingEndingBinding
import io.ralsavio.job.databinding.FragmentOnboardingReadyBinding
import io.ralsavio.job.databinding.FragmentOnboardingSpContractBinding
import io.ralsavio.job.databinding.FragmentOnboardingSpContractPresentationBinding
import io.ralsavio.job.databinding.FragmentOnboardingStepsSummaryBinding
import io.ralsavio.job.databinding.FragmentOnboardingUploadBinding
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.contract.insurance.contract.view.InsuranceContractFragment
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view.InsurancePresentationFragment
import io.ralsavio.job.ui.onboarding.contract.sp.contract.view.OnboardingSpContractFragment
import io.ralsavio.job.ui.onboarding.contract.sp.infos.view.OnboardingSpContractPresentationFragment
import io.ralsavio.job.ui.onboarding.ending.view.OnboardingEndingFragment
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.onboarding.ready.view.OnboardingReadyFragment
import io.ralsavio.job.ui.onboarding.summary.view.OnboardingStepsSummaryFragment
import io.ralsavio.job.ui.onboarding.upload.view.OnboardingUploadFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The onboarding of an accepted student (D0-D10) in OnboardingActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var app: AppRunner

    /** An approved student who still owes these onboarding steps, signed in. */
    private fun start(steps: String, edit: (JsonObject) -> Unit = {}): OnboardingActivity {
        app = AppRunner(Backend(TestKit.approvedSeed { seed, user ->
            edit(seed)
            user.addProperty("sub_status", "approved_proof_needed")
            user.add("onboarding_summary", JsonParser.parseString(steps))
            user.add("administrative", JsonParser.parseString("""{"id":"7","automatic_bank_transfer":false}"""))
            seed.add("onboardingValidation", JsonParser.parseString("""{"hydra:member":[],"hydra:totalItems":0}"""))
        }))
        app.signIn(EMAIL)
        return app.launch() as OnboardingActivity
    }

    @After
    fun tearDown() = app.backend.stop()

    private fun account() = app.backend.accountByEmail(EMAIL)

    private fun step(type: String) =
        account().getAsJsonObject("user").getAsJsonArray("onboarding_summary")
            .map { it.asJsonObject }.first { it["type"].asString == type }["status"].asString

    /** The fragment shown in the activity's nav host, once it is of the given type. */
    private fun <F : Fragment> FragmentActivity.screen(type: Class<F>): F {
        fun current() = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment
        TestKit.waitUntil(type.simpleName) { current()?.javaClass == type && current()?.view != null }
        TestKit.settle()
        return type.cast(current())!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.binding() = (this as BaseFragment<*, *>).mBinding as B

    /** From the welcome screen to the steps summary, then its "next" button. */
    private fun openFirstStep(onboarding: OnboardingActivity): FragmentOnboardingStepsSummaryBinding {
        onboarding.screen(OnboardingReadyFragment::class.java).binding<FragmentOnboardingReadyBinding>().onboardingReadyCta.performClick()
        val summary = onboarding.screen(OnboardingStepsSummaryFragment::class.java).binding<FragmentOnboardingStepsSummaryBinding>()
        summary.onboardingStepsCta.performClick()
        return summary
    }

    /** Sends a document from the upload step, as picked from the device's files. */
    private fun pickDocument(onboarding: OnboardingActivity, name: String) {
        onboarding.screen(OnboardingUploadFragment::class.java)
            .binding<FragmentOnboardingUploadBinding>().onboardingUploadDocumentCta.performClick()
        val pick = shadowOf(onboarding).nextStartedActivityForResult
        val file = File.createTempFile(name, ".pdf").apply { writeText("%PDF-1.4 $name") }
        shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** From the SIRET question ("I have one") to sending this number. */
    private fun giveSiret(onboarding: OnboardingActivity, siret: String) {
        onboarding.screen(OnboardingSiretQuestionFragment::class.java)
            .binding<FragmentOnboardingSiretQuestionBinding>().onboardingSiretQuestionCtaDef.performClick()
        val fill = onboarding.screen(OnboardingSiretFillFragment::class.java).binding<FragmentOnboardingSiretFillBinding>()
        fill.onboardingSiretFillEdit.setText(siret)
        TestKit.settle()
        fill.onboardingSiretFillConfirmButton.performClick()
    }

    private fun nextScreen(): Class<*> {
        var next: Intent? = null
        TestKit.waitUntil("the next screen") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null
        }
        return Class.forName(next!!.component!!.className)
    }

    // D0, D1, D2
    @Test
    fun proofNeededStudentSeesTheStepsLeft() {
        val onboarding = start(STEPS)
        onboarding.screen(OnboardingReadyFragment::class.java).binding<FragmentOnboardingReadyBinding>().onboardingReadyCta.performClick()

        val rows = onboarding.screen(OnboardingStepsSummaryFragment::class.java)
            .binding<FragmentOnboardingStepsSummaryBinding>().onboardingStepsRv
        TestKit.waitUntil("the steps") { rows.adapter?.itemCount == 3 }
    }

    // D8, D9, D10
    @Test
    fun studentSignsTheContractSkipsTheInsuranceAndFinishes() {
        val onboarding = start("""[{"type":"contract_insurance","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        onboarding.screen(OnboardingSpContractPresentationFragment::class.java)
            .binding<FragmentOnboardingSpContractPresentationBinding>().onboardingSpContractPresentationCta.performClick()
        val contract = onboarding.screen(OnboardingSpContractFragment::class.java).binding<FragmentOnboardingSpContractBinding>()
        contract.spContractQuestionOne.performClick()
        contract.spContractQuestionTwo.performClick()
        contract.spContractConfirmButton.performClick()
        onboarding.screen(InsurancePresentationFragment::class.java)
            .binding<FragmentInsurancePresentationBinding>().insurancePresentationLater.performClick()
        onboarding.screen(OnboardingEndingFragment::class.java)
            .binding<FragmentOnboardingEndingBinding>().onboardingEndingCta.performClick()

        assertEquals(NavigationActivity::class.java, nextScreen())
        assertEquals(true, account()["contract_signed"].asBoolean)
        assertEquals("declined", account()["life_insurance"].asString)
        assertEquals("filled", step("contract_insurance"))
    }

    // D9 (taking the insurance)
    @Test
    fun studentTakesTheLifeInsurance() {
        val onboarding = start("""[{"type":"insurance","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        onboarding.screen(InsurancePresentationFragment::class.java)
            .binding<FragmentInsurancePresentationBinding>().insurancePresentationCta.performClick()
        val contract = onboarding.screen(InsuranceContractFragment::class.java).binding<FragmentInsuranceContractBinding>()
        contract.insuranceContractQuestionOne.performClick()
        contract.insuranceContractQuestionTwo.performClick()
        contract.insuranceContractConfirmButton.performClick()

        onboarding.screen(OnboardingEndingFragment::class.java)
        assertEquals("subscribed", account()["life_insurance"].asString)
        assertEquals("filled", step("insurance"))
    }

    // D7
    @Test
    fun studentSendsTheStudentCard() {
        val onboarding = start("""[{"type":"student_card","status":"empty","enabled":true},
            {"type":"contract","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        pickDocument(onboarding, "student-card")

        TestKit.waitUntil("the card sent") { app.backend.read { step("student_card") == "filled" } }
        onboarding.screen(OnboardingStepsSummaryFragment::class.java)
        assertEquals("/api/v3/media/1",
            account().getAsJsonObject("user").getAsJsonObject("administrative")["pending_student_card_picture"].asString)
    }

    // D4
    @Test
    fun studentGivesTheSiret() {
        val onboarding = start(SIRET_STEPS)
        openFirstStep(onboarding)
        giveSiret(onboarding, "73282932000074")

        TestKit.waitUntil("the SIRET sent") { app.backend.read { step("siret") == "filled" } }
        onboarding.screen(OnboardingStepsSummaryFragment::class.java)
        assertEquals("73282932000074", account().getAsJsonObject("user").getAsJsonObject("administrative")["siret"].asString)
    }

    // D5
    @Test
    fun hiddenSiretIsSentWithItsProof() {
        val onboarding = start(SIRET_STEPS) { seed -> seed.add("hidden_sirets", JsonParser.parseString("[\"73282932000074\"]")) }
        openFirstStep(onboarding)
        giveSiret(onboarding, "73282932000074")
        onboarding.screen(OnboardingSiretHiddenFragment::class.java)
            .binding<FragmentOnboardingSiretHiddenBinding>().onboardingSiretHiddenUploadCta.performClick()
        pickDocument(onboarding, "kbis")

        TestKit.waitUntil("the SIRET sent") { app.backend.read { step("siret") == "filled" } }
        val administrative = account().getAsJsonObject("user").getAsJsonObject("administrative")
        assertEquals("73282932000074", administrative["siret"].asString)
        assertEquals("/api/v3/media/1", administrative["siret_proof_picture"].asString)
    }

    // D6
    @Test
    fun studentSendsTheIdentityDocument() {
        val onboarding = start("""[{"type":"identity_card","status":"empty","enabled":true},{"type":"contract","status":"empty","enabled":true}]""") { seed ->
            seed.add("countries", JsonParser.parseString("""[{"code":"BE","label":"Belgique","zone_eu":true}]"""))
            seed.add("paper_types", JsonParser.parseString("""{"true":[{"id":"3","value":"passport","label":"Passeport","has_verso":false}]}"""))
        }
        openFirstStep(onboarding)
        val countries = onboarding.screen(OnboardingNationalityFragment::class.java)
            .binding<FragmentOnboardingNationalityBinding>().onboardingNationalityRv
        TestKit.waitUntil("the countries") { countries.childCount == 1 }
        val row = countries.getChildAt(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            countries.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, (row.left + row.right) / 2f, (row.top + row.bottom) / 2f, 0))
        }
        val paperTypes = onboarding.screen(OnboardingPaperTypeFragment::class.java)
            .binding<FragmentOnboardingPaperTypeBinding>().onboardingPaperTypeRv
        TestKit.waitUntil("the paper types") { paperTypes.childCount == 1 }
        paperTypes.getChildAt(0).performClick()
        onboarding.screen(OnboardingExpirationDateFragment::class.java)
            .binding<FragmentOnboardingExpirationDateBinding>().onboardingExpirationDateNext.performClick()
        pickDocument(onboarding, "passport")

        TestKit.waitUntil("the document sent") { app.backend.read { step("identity_card") == "filled" } }
        val administrative = account().getAsJsonObject("user").getAsJsonObject("administrative")
        assertEquals("BE", administrative["nationality"].asString)
        assertEquals("passport", administrative["paper_type"].asString)
        assertEquals("/api/v3/media/1", administrative["pending_identity_picture"].asString)
    }

    companion object {
        const val SIRET_STEPS = """[{"type":"siret","status":"empty","enabled":true},{"type":"contract","status":"empty","enabled":true}]"""
        const val EMAIL = "lea.martin@example.org"
        const val STEPS = """[{"type":"profile_picture","status":"empty","enabled":true},
            {"type":"identity_card","status":"empty","enabled":true},
            {"type":"contract","status":"empty","enabled":true}]"""
    }
}
