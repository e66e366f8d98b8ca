/*
 * Screen operations for the upload step: continue with the uploaded Media, or report network,
 * format, size or compression failures.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.view

import io.ralsavio.job.domain.entity.Media
import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsUploadView : BaseView {

  fun showNextScreen(hardSkillsMedia: Media)
  fun showNetworkError(error: Throwable)
  fun showSnackBadFormat()
  fun showSnackFileTooBig()
  fun compressionFailed()
}
