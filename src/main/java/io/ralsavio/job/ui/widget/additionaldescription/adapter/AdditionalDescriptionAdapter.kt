/*
 * Shows a RecyclerView list of additional description items, each with a title, an expandable
 * description, tag chips and an optional contact banner. Lists go in through submitList;
 * ListAdapter keeps them as currentList, which onBindViewHolder reads by position before passing
 * the item to the holder's bind. bind stores the item so that the read-more listener and the row
 * click handler can refer to it later. Expanding a description sends an analytics event tagged
 * with fromProposal. Clicking a row that has a contact banner passes its banner key to
 * bannerDescriptionClick.
 */
package io.ralsavio.job.ui.widget.additionaldescription.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.material.chip.Chip
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ItemAdditionalDescriptionBinding
import io.ralsavio.job.domain.entity.AdditionalDescription
import io.ralsavio.job.domain.entity.Tag
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.ui.widget.readmore.ReadMoreTextView
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.loadSvg
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class AdditionalDescriptionAdapter(
    val fromProposal: Boolean,
    private val contactTeam: Team?,
    var bannerDescriptionClick: ((String) -> (Unit))? = null
) : ListAdapter<AdditionalDescription, AdditionalDescriptionAdapter.AdditionalDescriptionViewHolder>(
        AdditionalDescriptionCallback
    ) {
    /**
     * Reads return currentList. ListAdapter diffs a submitted list against the old one on a
     * background thread, so a read right after an assignment can still return the previous list.
     */
    var additionalDescriptionList: List<AdditionalDescription>
        get() = currentList
        /**
         * Renamed for the JVM because the default setter name would clash with
         * setAdditionalDescriptionList below, which has the same signature.
         */
        @JvmName("assignAdditionalDescriptionList") set(value) {
            submitList(value)
        }

    /**
     * Goes through the property, so it has the same submitList behaviour.
     */
    fun setAdditionalDescriptionList(list: List<AdditionalDescription>) {
        additionalDescriptionList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalDescriptionViewHolder {
        Timber.d("onCreateViewHolder")
        return AdditionalDescriptionViewHolder(
            ItemAdditionalDescriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AdditionalDescriptionViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.bind(additionalDescriptionList[position])
    }

    override fun getItemCount() = additionalDescriptionList.size

    inner class AdditionalDescriptionViewHolder(val itemBinding: ItemAdditionalDescriptionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Set on every bind; the listener and the click handler read it, so they always act on the
         * item last bound to this holder.
         */
        lateinit var mAdditionalDescription: AdditionalDescription

        // Tracks the expansion of the description
        private val readMoreListener = object : ReadMoreTextView.ChangeListener {
            // Only expansion is tracked, not collapse; if mixpanelManager is null, no event is
            // sent.
            override fun onStateChange(state: ReadMoreTextView.State) {
                if (state == ReadMoreTextView.State.EXPANDED) {
                    StudentApplication.instance.mixpanelManager?.eventJobDescriptionClicked(mAdditionalDescription.description, fromProposal)
                }
            }
        }

        fun bind(item: AdditionalDescription) {
            Timber.d("bind")
            mAdditionalDescription = item
            itemBinding.additionalDescriptionTitle.text = item.title.getLabelValue(itemView.context)
            itemBinding.additionalDescriptionDescription.apply {
                // An empty description hides the view, but init still runs so the view holds the
                // new item's text.
                visibility = if (item.description.isNotEmpty()) View.VISIBLE else View.GONE

                init(
                    item.description,
                    readMoreListener
                )
            }
            // Chips from a previous bind are removed; null tags skip chip creation, and the chip
            // group's visibility is left as it was.
            itemBinding.additionalDescriptionChipGroup.removeAllViews()
            item.tags?.let { manageTags(it) }
            manageBannerContact()
        }

        private fun manageTags(tags: List<Tag>) {
            Timber.d("manageTags")
            itemBinding.additionalDescriptionChipGroup.visibility = View.VISIBLE
            for (tag in tags) {
                val chip = LayoutInflater.from(itemView.context).inflate(R.layout.view_chip_description, itemBinding.additionalDescriptionChipGroup, false) as Chip
                // Tag params are spread as format arguments; null params give an empty array, so
                // the label is resolved with no arguments.
                val tagLabel = tag.title.getLabelValue(itemView.context, *(tag.params?.toTypedArray() ?: Array(0) { "" }))
                // emoji takes precedence over picture; a tag with neither gets a text-only chip.
                when {
                    tag.emoji != null -> {
                        val b = SpannableStringBuilder()
                        // The emoji and label are separated by two spaces, e.g. emoji E and label
                        // Remote give "E  Remote".
                        b.append("""${tag.emoji}  """)
                        b.append(tagLabel)
                        chip.text = SpannedString(b)
                        itemBinding.additionalDescriptionChipGroup.addView(chip)
                    }
                    tag.picture != null -> {
                        chip.text = tagLabel
                        // A picture chip is added only when its load finishes, so picture chips
                        // appear in completion order, after the chips that were added
                        // synchronously.
                        val imageRequest = ImageRequest.Builder(itemView.context)
                            .data(tag.picture)
                            .target(object : Target {
                                override fun onStart(placeholder: Drawable?) {
                                }

                                override fun onSuccess(result: Drawable) {
                                    chip.chipIcon = result
                                    itemBinding.additionalDescriptionChipGroup.addView(chip)
                                }

                                override fun onError(error: Drawable?) {
                                    // The chip is still shown, without its icon
                                    itemBinding.additionalDescriptionChipGroup.addView(chip)
                                }
                            })
                            .build()

                        // The request runs through the loadSvg extension, whose callbacks go to
                        // the target above.
                        imageRequest.loadSvg(itemView.context)
                    }
                    else -> {
                        chip.text = tagLabel
                        itemBinding.additionalDescriptionChipGroup.addView(chip)
                    }
                }
            }
        }

        private fun manageBannerContact() {
            Timber.d("manageBannerContact")
            itemBinding.apply {
                // The banner shows only when descriptionBanners holds the exact key
                // "banner_contact".
                if (mAdditionalDescription.descriptionBanners.contains("banner_contact")) {
                    additionalBannerContactGroup.visibility = View.VISIBLE
                    // contactTeam is passed even when null; the phone is shown, but tapping the
                    // photo does not start a call.
                    val initParams = TeamPhotoView.Builder()
                        .setTeam(contactTeam)
                        .setShouldDisplayPhone(true)
                        .setShouldActivateCallWhenClick(false)
                        .build()

                    additionalBannerContact.setTeam(initParams)

                    root.setSafeOnClickListener {
                        // The contains check above means first always finds the key, so the
                        // callback receives "banner_contact".
                        bannerDescriptionClick?.invoke(mAdditionalDescription.descriptionBanners.first { it == "banner_contact" })
                    }
                } else {
                    additionalBannerContactGroup.visibility = View.GONE
                    // Holders are recycled, so the listener is cleared here; otherwise a row
                    // without a banner would keep the click handler from an earlier item.
                    root.setOnClickListener(null)
                }
            }
        }
    }
}
