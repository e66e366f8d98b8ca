/*
 * The three answer states are none given, good and bad.
 */
package io.ralsavio.job.ui.widget.indicator

enum class Answer {
    NO_ANSWER, GOOD, BAD
}
