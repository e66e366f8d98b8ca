/*
 * Footer adapter for the paged transaction list: Paging's LoadStateAdapter passes each load state,
 * and the holder shows the progress bar only for LoadState.Loading, hiding it for every other
 * state.
 */
package io.ralsavio.job.ui.profile.balance.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.LoadStateFooterBinding

/**
 * Footer of the transaction list: a progress bar while the next page loads.
 */
class TransactionPagingLoadStateAdapter : LoadStateAdapter<TransactionPagingLoadStateAdapter.LoadStateViewHolder>() {

    /**
     * LoadStateAdapter by default shows this item only for Loading and Error states, so an Error
     * footer is an empty row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(LoadStateFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class LoadStateViewHolder(private val binding: LoadStateFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            binding.loadStateProgressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
