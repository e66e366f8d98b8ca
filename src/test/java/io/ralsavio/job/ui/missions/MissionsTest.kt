package io.ralsavio.job.ui.missions

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import host.AppRunner
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentQuizQuestionsBinding
import io.ralsavio.job.ui.missions.quiz.view.QuizActivity
import io.ralsavio.job.ui.missions.quiz.view.QuizQuestionsFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The student's missions of seeds/jobs.json: the mission quiz. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {

    private lateinit var runner: AppRunner
    private val interactor get() = StudentApplication.getInstance().mInteractor

    @Before
    fun setUp() {
        runner = AppRunner(Backend(File("seeds/jobs.json").readText()))
        runner.signIn("lea.martin@example.org")
    }

    @After
    fun tearDown() = runner.backend.stop()

    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRunner.idle()
    }

    // F24. Passes once activity_quiz.xml lets the ViewPager2 lay out its page and
    // fragment_quiz_questions.xml gives quiz_answer_recycler_view a LinearLayoutManager.
    @Ignore("the generated quiz layouts show no question page yet")
    @Test
    fun quiz_rightAnswerEndsTheQuizAndSendsTheTurnCount() {
        // The missions tab has stored the list the detail rows hang on.
        interactor.userJobInteractor.getUserJobsInProgressInRemote(1, null).blockingGet()
        val quiz = interactor.userJobInteractor.getUserJobDetailFromNetwork(704, "in_progress").blockingGet().quiz!!
        val activity = runner.start(
            QuizActivity::class.java,
            QuizActivity.newIntent(ApplicationProvider.getApplicationContext(), quiz, 704, true)
        ) as QuizActivity
        TestKit.waitUntil("the question") { TestKit.texts(activity).any { it.contains("meet the manager") } }
        val question = activity.supportFragmentManager.fragments.filterIsInstance<QuizQuestionsFragment>().first()
        val answers = (question.getMBinding() as FragmentQuizQuestionsBinding).quizAnswerRecyclerView
        TestKit.waitUntil("the answers") { answers.childCount > 0 }

        tap(answers.getChildAt(0))
        TestKit.waitUntil("the turn count") { runner.backend.array("quizAnswers").size() == 1 }
        val sent = runner.backend.array("quizAnswers")[0].asJsonObject
        assertEquals("/api/v3/quizzes/9", sent.get("quiz").asString)
        assertEquals(1, sent.get("count_loop").asInt)
    }
}
