/*
 * Shows settings links in a ListAdapter, diffed by type and link, and reports each tap with the
 * bound item. Each holder installs its click listener once in init and reads the item stored by
 * the latest bind, so a recycled holder reports the row it currently shows. Icon, text color and
 * background come from the item, with fixed fallbacks when those strings are null or empty.
 */
package io.ralsavio.job.ui.profile.myprofile.settings.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.isDigitsOnly
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemLinkBinding
import io.ralsavio.job.domain.entity.SettingsLinkItem
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/**
 * Settings links, drawn like the profile information links; a tap hands the whole item back.
 */
class SettingLinkAdapter(private val mListener: (SettingsLinkItem) -> Unit) : ListAdapter<SettingsLinkItem, SettingLinkAdapter.SettingLinkViewHolder>(SettingsLinkItemCallback) {

	/**
	 * Reading returns the list currently shown. Assigning goes through submitList, so the diff
	 * runs off the main thread and currentList can lag behind the assigned list until the diff
	 * finishes.
	 */
	var settingsLinkItemList: List<SettingsLinkItem>
		get() = currentList
		set(settingsLinkItemList) = submitList(settingsLinkItemList)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingLinkViewHolder {
		Timber.d("onCreateViewHolder")
		return SettingLinkViewHolder(ItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	override fun onBindViewHolder(holder: SettingLinkViewHolder, position: Int) {
		Timber.d("onBindViewHolder")
		holder.bind(getItem(position))
	}

	inner class SettingLinkViewHolder(private val itemBinding: ItemLinkBinding) : RecyclerView.ViewHolder(itemBinding.root) {

		/**
		 * lateinit: bind sets it before the row is shown, so a click always finds it set.
		 */
		private lateinit var mSettingsLinkItem: SettingsLinkItem

		init { itemView.setSafeOnClickListener { mListener(mSettingsLinkItem) } }

		fun bind(settingsLinkItem: SettingsLinkItem) {
			Timber.v("bind")
			mSettingsLinkItem = settingsLinkItem
			// a numeric icon is a drawable resource id, anything else is a URL
			ImageUtils.displayImageFromUrlWithPlaceHolder(
				if (settingsLinkItem.iconUrl?.ifEmpty { null }?.isDigitsOnly() == true) ContextCompat.getDrawable(itemView.context, settingsLinkItem.iconUrl!!.toInt())
				else settingsLinkItem.iconUrl,
				itemBinding.itemLinkImage,
				R.drawable.logo_placeholder,
				false, 0f, true
			)
			// The title goes through getLabelValue; a null title sets null, which empties the
			// text.
			itemBinding.itemLinkDescription.text = settingsLinkItem.title?.getLabelValue(itemView.context)

			// A null or empty textColor falls back to black. Any other value goes to parseColor,
			// so it must be a color string that parseColor accepts.
			val textColor = if (settingsLinkItem.textColor.isNullOrEmpty()) ContextCompat.getColor(itemView.context, R.color.black)
				else Color.parseColor(settingsLinkItem.textColor)
			itemBinding.itemLinkDescription.setTextColor(textColor)
			// Text, icon and arrow share one color; SRC_IN tints the image's opaque pixels with
			// it.
			itemBinding.itemLinkImage.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
			itemBinding.itemLinkArrow.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
			// Without backgroundColor, the bordered drawable is used. Otherwise a new rounded
			// shape in that color is built on every bind.
			itemView.background =
				if (settingsLinkItem.backgroundColor.isNullOrEmpty()) ContextCompat.getDrawable(itemView.context, R.drawable.item_link_white_smoke_border)
				else GradientDrawable().apply {
					setColor(Color.parseColor(settingsLinkItem.backgroundColor))
					cornerRadius = itemView.context.resources.getDimension(R.dimen.corner_radius_settings_link)
				}
		}
	}

	object SettingsLinkItemCallback : DiffUtil.ItemCallback<SettingsLinkItem>() {
		/**
		 * Type plus link identifies a row, so two entries of the same type with different links
		 * are separate rows.
		 */
		override fun areItemsTheSame(oldItem: SettingsLinkItem, newItem: SettingsLinkItem) = oldItem.type == newItem.type && oldItem.link == newItem.link
		override fun areContentsTheSame(oldItem: SettingsLinkItem, newItem: SettingsLinkItem) = oldItem == newItem
	}
}
