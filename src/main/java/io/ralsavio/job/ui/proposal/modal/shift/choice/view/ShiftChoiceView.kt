/*
 * Marks the shift choice screen as a BaseView with no members of its own.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.view

import io.ralsavio.job.ui.base.view.BaseView

interface ShiftChoiceView : BaseView
