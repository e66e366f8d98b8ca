package io.ralsavio.job.ui.navigation

import android.os.Bundle

/**
 * Implementers receive a Bundle whose keys are agreed with the sending screen.
 */
interface NavigationResult {
    /**
     * This function is used to get result when
     * navigating previous fragment.
     */
    fun onNavigationResult(result: Bundle)
}
