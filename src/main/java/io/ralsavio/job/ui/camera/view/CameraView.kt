/*
 * Callbacks for showing network errors tied to the front or back media, compression failure,
 * format and size warnings, the back-side step and the final paths.
 */
package io.ralsavio.job.ui.camera.view

import io.ralsavio.job.ui.base.view.BaseView

interface CameraView : BaseView {

    fun showNetworkError(error: Throwable, rectoMedia: Boolean = false, versoMedia: Boolean = false)

    /**
     * Both paths default to null, so either side can be reported alone.
     */
    fun sendAdministrativeResult(pathFront: String? = null, pathVerso: String? = null)


    fun compressionFailed()
    fun showVerso()
    fun showSnackBadFormat()
    fun showSnackFileTooBig()
}
