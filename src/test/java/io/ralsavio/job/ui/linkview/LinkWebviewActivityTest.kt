/*
 * Opens the link web-view activity directly through newIntent with a help link to a PDF.
 * Robolectric's WebView shadow then shows the link loaded through the Google Docs viewer URL.
 * Finally, the header button is tapped and the activity must be finishing.
 */
package io.ralsavio.job.ui.linkview

import androidx.test.core.app.ApplicationProvider
import io.ralsavio.job.databinding.ActivityLinkWebviewBinding
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkWebviewActivityTest {

    @Test
    fun linkWebview_showsAPdfThroughTheViewerAndCloses() {
        val link = "https://example.org/guide.pdf"
        val intent = LinkWebviewActivity.newIntent(ApplicationProvider.getApplicationContext(), isHelpLink = true, link = link)
        val activity = Robolectric.buildActivity(LinkWebviewActivity::class.java, intent).setup().get()
        val binding = activity.getMBinding() as ActivityLinkWebviewBinding
        // The link follows url= as it is, without encoding, so the expected address is built by
        // plain interpolation.
        assertEquals("https://docs.google.com/gview?embedded=true&url=$link", shadowOf(binding.linkWebviewWebview).lastLoadedUrl)

        binding.linkWebviewHeader.headerButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
