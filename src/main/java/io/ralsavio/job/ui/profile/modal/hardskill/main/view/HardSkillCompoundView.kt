/*
 * A reusable list block that shows a titled list of hard skills with an add button, taking its
 * icon and texts from XML attributes. The init block must run attribute reading before the text
 * setup, because initTextView reads the fields that setupAttributes fills. Swiping an unlocked row
 * stores its position and passes the skill to the callback from initSwipe. If the host later
 * reports failure through hardSkillDeleteFailed, that stored row is rebound so it reappears. On
 * detach the adapter and callback are released, so later submits and swipes do nothing.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundHardskillBinding
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.ui.profile.modal.hardskill.main.adapter.HardSkillAdapter
import io.ralsavio.job.ui.widget.callback.BaseSwipeToDeleteCallback
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.ui.widget.UIConst
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.extension.drawable
import io.ralsavio.job.utils.extension.drawableStart
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.swipeRecyclerViewItem
import timber.log.Timber

class HardSkillCompoundView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private val binding: CompoundHardskillBinding

  private var mIcon: Int = 0
  private var title: String = ""
  private var buttonTitle: String = ""

  private var mItemTouchHelper: ItemTouchHelper? = null
  private var mHardSkillAdapter: HardSkillAdapter? = null
  private var mListener: ((hardSkill: HardSkill) -> Unit)? = null
  /**
   * Position of the last swiped row; hardSkillDeleteFailed rebinds it and then resets it to the
   * default.
   */
  private var mPositionToDelete = UIConst.DEFAULT_POSITION_TO_DELETE

  init {
    // The two-argument inflate attaches the layout's views directly under this ConstraintLayout.
    binding = CompoundHardskillBinding.inflate(LayoutInflater.from(context), this)
    setupAttributes(context, attrs, defStyle)
    initTextView()
    initAdapter()
  }

  override fun onDetachedFromWindow() {
    Timber.d("onDetachedFromWindow")
    mHardSkillAdapter = null
    mListener = null
    super.onDetachedFromWindow()
  }

  private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    // Load attributes
    val typedArray = context.obtainStyledAttributes(
      attrs, R.styleable.HardSkillCompoundView, defStyle, 0
    )

    // Falls back to ic_studies when spIcon is not set in XML.
    mIcon = typedArray.getResourceId(
      R.styleable.HardSkillCompoundView_spIcon,
      R.drawable.ic_studies
    )

    // A missing spTitle or spTitleButton attribute becomes an empty string instead of null.
    title = typedArray.getString(R.styleable.HardSkillCompoundView_spTitle).orEmpty()

    buttonTitle = typedArray.getString(R.styleable.HardSkillCompoundView_spTitleButton).orEmpty()

    // All reads must happen before recycle, since the typed array is returned to the pool.
    typedArray.recycle()
  }

  private fun initTextView() {
    Timber.d("initTextView")
    binding.compoundHardSkillTitle.drawableStart = context.drawable(mIcon)
    binding.compoundHardSkillTitle.text = title
    binding.compoundHardSkillAddButton.text = buttonTitle
  }

  private fun initAdapter() {
    Timber.d("initAdapter")
    mHardSkillAdapter =
      HardSkillAdapter(
        popupDeleteListener = { position ->
          Timber.d("initAdapter - swipe position: $position")
          binding.compoundHardSkillRv.swipeRecyclerViewItem(position, DeviceUtils.getScreenWidth(), 16, 700L)
        })

    binding.compoundHardSkillRv.apply {
      // With nested scrolling off, the list scrolls along with its enclosing container rather than
      // on its own.
      isNestedScrollingEnabled = false
      adapter = mHardSkillAdapter
      addItemDecoration(
        MarginTopBottomItemDecoration(
          resources.getDimension(R.dimen.item_decoration_default_margin).toInt()
        )
      )
    }

    // Locked items can be neither drawn as swiped nor deleted
    mItemTouchHelper = ItemTouchHelper(object : BaseSwipeToDeleteCallback() {
      override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
      ) {
        // Every holder is cast to HardSkillViewHolder; returning early skips the swipe offset, so
        // a locked row stays in place.
        if ((viewHolder as HardSkillAdapter.HardSkillViewHolder).isLocked) {
          return
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Timber.d("initAdapter - onSwiped")
        if ((viewHolder as HardSkillAdapter.HardSkillViewHolder).isLocked) {
          return
        }
        // If the holder is no longer bound, the range check in deleteItem stops the callback, but
        // the position is still stored.
        deleteItem(viewHolder.bindingAdapterPosition)
      }
    })
    // Not null here, because it was assigned just above.
    mItemTouchHelper!!.attachToRecyclerView(binding.compoundHardSkillRv)
  }

  /**
   * Until this is called, a swipe only records the position and nothing is reported.
   */
  fun initSwipe(swipeListener: (hardSkill: HardSkill) -> Unit) {
    Timber.d("initSwipe")
    mListener = swipeListener
  }

  fun initButton(clickListener: () -> Unit) {
    Timber.d("initButton")
    binding.compoundHardSkillAddButton.setSafeOnClickListener {
      clickListener.invoke()
    }
  }

  fun submitHardSkills(hardSkills: List<HardSkill>) {
    Timber.d("submitHardSkills")
    // Ignored once onDetachedFromWindow has cleared the adapter.
    mHardSkillAdapter?.hardSkillList = hardSkills
  }

  fun hardSkillDeleteFailed() {
    Timber.d("hardSkillDeleteFailed")
    mHardSkillAdapter?.notifyItemChanged(mPositionToDelete)
    mPositionToDelete = UIConst.DEFAULT_POSITION_TO_DELETE
  }

  private fun deleteItem(position: Int) {
    Timber.d("deleteItem")
    mPositionToDelete = position
    // For example, with 3 items, position 3 fails the range check and yields null, so no callback
    // fires; position 1 passes the skill at index 1.
    val hardSkill = mHardSkillAdapter?.takeIf { position in 0 until it.itemCount }?.getItemAt(position)
    if (hardSkill != null) {
      mListener?.invoke(hardSkill)
    }
  }
}
