/*
 * Holds shared UI constants, such as the default delete position of -1.
 */
package io.ralsavio.job.ui.widget

object UIConst {
	const val DEFAULT_POSITION_TO_DELETE = -1
}
