/*
 * A Timber tree that, on each log call, only reads
 * StudentApplication.instance.isDatabaseInitialized and returns.
 */
package io.ralsavio.job.utils.debug

import io.ralsavio.job.StudentApplication
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        StudentApplication.instance.isDatabaseInitialized
    }
}
