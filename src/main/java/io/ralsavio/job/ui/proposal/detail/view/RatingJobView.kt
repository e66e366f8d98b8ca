/*
 * A compound view that summarises good feedback on a job offer. Construction inflates its layout
 * into itself, and initView then fills it from a GoodFeedbackResume. initView makes the view
 * visible, optionally tints the background with a category color and applies uniform padding. It
 * sets a title and content chosen by the resume's state, three feeling icons with labels, and a
 * total count. All texts come from string resources through getResourceWithGender, and a null
 * resume leaves the view untouched.
 */
package io.ralsavio.job.ui.proposal.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundRatingJobBinding
import io.ralsavio.job.domain.entity.GoodFeedbackResume
import io.ralsavio.job.domain.entity.STATE_FIVE
import io.ralsavio.job.domain.entity.STATE_FOUR
import io.ralsavio.job.domain.entity.STATE_ONE
import io.ralsavio.job.domain.entity.STATE_THREE
import io.ralsavio.job.domain.entity.STATE_TWO
import io.ralsavio.job.domain.entity.feelingToResourcesKey
import io.ralsavio.job.utils.extension.overrideColorWithRes
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class RatingJobView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)  {

    /**
     * This view is passed as parent, so the layout's children become this ConstraintLayout's
     * children as soon as it is constructed.
     */
    private val mBinding = CompoundRatingJobBinding.inflate(LayoutInflater.from(context),this)

    // ------------------------------------------------------------------------
    // Init
    // ------------------------------------------------------------------------

    fun initView(goodFeedbackResume: GoodFeedbackResume?, categoryColor: Int?) {
        Timber.d("initView")
        // With a null resume the method does nothing, so visibility stays as the layout or caller
        // left it.
        goodFeedbackResume?.let {
            visibility = View.VISIBLE
            // A null color keeps the current background and skips only the tinting.
            categoryColor?.let { potCategoryColor ->
                val initialDrawable = ContextCompat.getDrawable(context, R.drawable.bg_rating_job_offer)
                // The rating background drawable is recolored with categoryColor before it becomes
                // this view's background.
                val filledDrawable = initialDrawable?.overrideColorWithRes(potCategoryColor)
                background = filledDrawable
            }
            // The same dimension is used on all four sides; toInt truncates the pixel value, so
            // 16.7 px becomes 16.
            setPadding(
                    context.resources.getDimension(R.dimen.ratings_job_padding).toInt(),
                    context.resources.getDimension(R.dimen.ratings_job_padding).toInt(),
                    context.resources.getDimension(R.dimen.ratings_job_padding).toInt(),
                    context.resources.getDimension(R.dimen.ratings_job_padding).toInt())
            initTitleAndContent(goodFeedbackResume)
            initFeeling(goodFeedbackResume.feelings)
            // The total is converted to a string and passed as the format argument of the gendered
            // string resource.
            mBinding.ratingsJobTotal.text = R.string.job_offer_ratings_total.getResourceWithGender(context, goodFeedbackResume.total.toString())
        }
    }

    private fun initTitleAndContent(goodFeedbackResume: GoodFeedbackResume) {
        Timber.d("initTitleAndContent")
        // The when has no else branch, so a state matching none of the five constants leaves the
        // title and content unchanged. Each matching branch sets a title without arguments and
        // content formatted with the percent.
        when (goodFeedbackResume.state) {
            STATE_ONE -> {
                mBinding.ratingsJobStateXTitle.text = R.string.job_offer_ratings_state_1_title.getResourceWithGender(context)
                mBinding.ratingsJobStateXContent.text = R.string.job_offer_ratings_state_1_content.getResourceWithGender(context, goodFeedbackResume.percent.toString())
            }
            STATE_TWO -> {
                mBinding.ratingsJobStateXTitle.text = R.string.job_offer_ratings_state_2_title.getResourceWithGender(context)
                mBinding.ratingsJobStateXContent.text = R.string.job_offer_ratings_state_2_content.getResourceWithGender(context, goodFeedbackResume.percent.toString())
            }
            STATE_THREE -> {
                mBinding.ratingsJobStateXTitle.text = R.string.job_offer_ratings_state_3_title.getResourceWithGender(context)
                mBinding.ratingsJobStateXContent.text = R.string.job_offer_ratings_state_3_content.getResourceWithGender(context, goodFeedbackResume.percent.toString())
            }
            STATE_FOUR -> {
                mBinding.ratingsJobStateXTitle.text = R.string.job_offer_ratings_state_4_title.getResourceWithGender(context)
                mBinding.ratingsJobStateXContent.text = R.string.job_offer_ratings_state_4_content.getResourceWithGender(context, goodFeedbackResume.percent.toString())
            }
            STATE_FIVE -> {
                mBinding.ratingsJobStateXTitle.text = R.string.job_offer_ratings_state_5_title.getResourceWithGender(context)
                mBinding.ratingsJobStateXContent.text = R.string.job_offer_ratings_state_5_content.getResourceWithGender(context, goodFeedbackResume.percent.toString())
            }
        }
    }

    private fun initFeeling(feelings: List<String>) {
        Timber.d("initFeeling")
        // The list needs at least three entries, because fewer throw IndexOutOfBoundsException;
        // entries after the third are ignored. Each slot takes its icon from getIcon and its label
        // from feelingToResourcesKey.
        mBinding.ratingsJobFeelingImage1.setImageDrawable(ContextCompat.getDrawable(context, getIcon(feelings[0])))
        mBinding.ratingsJobFeeling1.text = feelingToResourcesKey(feelings[0], context)
        mBinding.ratingsJobFeelingImage2.setImageDrawable(ContextCompat.getDrawable(context, getIcon(feelings[1])))
        mBinding.ratingsJobFeeling2.text = feelingToResourcesKey(feelings[1], context)
        mBinding.ratingsJobFeelingImage3.setImageDrawable(ContextCompat.getDrawable(context, getIcon(feelings[2])))
        mBinding.ratingsJobFeeling3.text = feelingToResourcesKey(feelings[2], context)
    }

    /**
     * Maps a feeling key to a drawable id. The five listed positive keys each get their own image,
     * and any other string, including an empty one, falls back to img_heartheart. Every branch
     * logs the key under the initFeeling tag, since initFeeling is the caller.
     */
    private fun getIcon(feeling: String) = when (feeling) {
        "positive_benevolence" -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_green1
        }
        "positive_formative" -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_notes
        }
        "positive_atmosphere" -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_mdr
        }
        "positive_network" -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_network
        }
        "positive_interesting" -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_bulb
        }
        else -> {
            Timber.d("initFeeling - feeling: $feeling")
            R.drawable.img_heartheart
        }
    }

}
