/*
 * Shows a list of profile links as tappable rows and sends the tapped row's type string to the
 * listener given at construction. Items enter through editionLinksItemList, which passes them to
 * ListAdapter diffing with EditionLinksItemCallback. Each bound row takes its icon, label, text
 * colour and background from its own item.
 */
package io.ralsavio.job.ui.profile.myprofile.edit.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.isDigitsOnly
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemLinkBinding
import io.ralsavio.job.domain.entity.EditionLinksItem
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/* PROFIL */
// =======

class ProfileInfosAdapter(private val mListener : (String) -> Unit) : ListAdapter<EditionLinksItem, ProfileInfosAdapter.ProfileInfosViewHolder>(EditionLinksItemCallback) {

	/**
	 * A read right after an assignment may still return the previous list, because submitList
	 * switches to the new one only once its diff has finished off the main thread.
	 */
	var editionLinksItemList : List<EditionLinksItem>
		get() = currentList
		set(editionLinksItemList) = submitList(editionLinksItemList)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ProfileInfosViewHolder {
		Timber.d("onCreateViewHolder")
		val binding = ItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ProfileInfosViewHolder(binding)
	}

	override fun getItemCount() = editionLinksItemList.size

	override fun onBindViewHolder(holderEditionLink : ProfileInfosViewHolder, position : Int) {
		Timber.d("onBindViewHolder")
		holderEditionLink.bind(editionLinksItemList[position])
	}

	inner class ProfileInfosViewHolder(private val itemBinding : ItemLinkBinding) : RecyclerView.ViewHolder(itemBinding.root) {

		/**
		 * The lambda reads mEditionLinksItem at click time, so a tap reports the item last bound
		 * to this recycled holder, and a null type is sent as an empty string.
		 */
		init { itemView.setSafeOnClickListener { mListener(mEditionLinksItem.type ?: "") } }
		private lateinit var mEditionLinksItem : EditionLinksItem

		fun bind(editionLinksItem : EditionLinksItem) {
			Timber.v("bind")
			mEditionLinksItem = editionLinksItem

			// COMMON
			// ======
			// a numeric icon is a drawable resource id, anything else is a URL
			ImageUtils.displayImageFromUrlWithPlaceHolder(
				if (editionLinksItem.iconUrl?.ifEmpty { null }?.isDigitsOnly() == true)
					(if (editionLinksItem.iconUrl == null) null else ContextCompat.getDrawable(itemView.context, (editionLinksItem.iconUrl?.toInt()!!)))
				else editionLinksItem.iconUrl,
				itemBinding.itemLinkImage,
				R.drawable.logo_placeholder,
				false, 0f, true
			)


			// A null title clears the label without calling getLabelValue.
			itemBinding.itemLinkDescription.text = if(editionLinksItem.title == null) null else editionLinksItem.title?.getLabelValue(itemView.context)
			// The corner radius comes from a dimension resource and is used only when the item
			// supplies its own background colour.
			colorButton(editionLinksItem.backgroundColor, editionLinksItem.textColor, itemView.context.resources.getDimension(R.dimen.corner_radius_settings_link))
		}

		/**
		 * CHANGE BUTTON COLOR
		 */
		private fun colorButton(backgroundColor : String?, textColor : String?, corner : Float) {
			Timber.d("colorButton")

			// TEXT COLOR
			val colorInt =
				if (textColor.isNullOrEmpty()) ContextCompat.getColor(itemView.context, R.color.black)
				else Color.parseColor(textColor)

			// One colour drives the label, the icon and the arrow. SRC_IN repaints every opaque
			// pixel of both images in that colour, so they show as single-colour shapes.
			itemBinding.itemLinkDescription.setTextColor(colorInt)
			itemBinding.itemLinkImage.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
			itemBinding.itemLinkArrow.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)

			// BACKGROUND COLOR
			itemView.background =
				if (backgroundColor.isNullOrEmpty()) ContextCompat.getDrawable(itemView.context, R.drawable.item_link_white_smoke_border)
				else GradientDrawable().apply {
					// A non-empty colour string must be one Color.parseColor accepts, such as
					// "#RRGGBB". A string it rejects throws here, and the same holds for textColor
					// above.
					setColor(Color.parseColor(backgroundColor))
					cornerRadius = corner
				}
		}
	}
}
