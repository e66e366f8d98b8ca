/*
 * Pairs a row's view holder with its slot, which may be null.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.model

import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SlotsAdapter

data class JobOfferSelected(
  val itemViewHolder: SlotsAdapter.ItemViewHolder,
  val jobOfferSlot : JobOfferSlot?
)
