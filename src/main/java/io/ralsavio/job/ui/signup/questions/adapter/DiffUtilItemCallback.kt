package io.ralsavio.job.ui.signup.questions.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.SignupQuestions

object DiffUtilItemCallback : DiffUtil.ItemCallback<SignupQuestions.SignupQuestion>() {
    override fun areItemsTheSame(oldItem: SignupQuestions.SignupQuestion, newItem: SignupQuestions.SignupQuestion): Boolean {
        // The value is what gets sent for a selected question, so it identifies the row.
        return oldItem.value == newItem.value
    }

    override fun areContentsTheSame(oldItem: SignupQuestions.SignupQuestion, newItem: SignupQuestions.SignupQuestion): Boolean {
        return oldItem == newItem
    }
}
