/*
 * A bottom sheet lists the user's saved addresses, lets them toggle which ones are selected, add a
 * new one, swipe one away to delete it, or open a help page. Addresses come from the presenter
 * through showUserAddresses, which feeds updateAddresses; the list sent to the adapter is kept in
 * mCurrentAddresses as the reference for each address's active state. The save button is enabled
 * only while some selection differs from that reference. Swipes and saves block clicks and hand
 * off to the presenter, which reports back through dismissLoading, leaveBottomSheet or the error
 * callbacks.
 */
package io.ralsavio.job.ui.profile.location.selection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetLocationSelectionBinding
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.location.add.main.view.AddLocationActivity
import io.ralsavio.job.ui.profile.location.selection.adapter.LocationSelectionAdapter
import io.ralsavio.job.ui.profile.location.selection.callback.LocationSwipeToDeleteCallback
import io.ralsavio.job.ui.profile.location.selection.presenter.BottomSheetLocationSelectionPresenter
import io.ralsavio.job.ui.widget.UIConst
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class BottomSheetLocationSelectionFragment
    : BaseBottomSheetFragment<BottomSheetLocationSelectionView, BottomSheetLocationSelectionPresenter<BottomSheetLocationSelectionView>>(TAG),
    BottomSheetLocationSelectionView {

    // Created in initAdapter and set to null in onDestroyView, so it only exists while the view
    // does.
    var mLocationSelectionAdapter: LocationSelectionAdapter? = null
    // Adapter position of the row last swiped away, kept until the delete outcome is known so
    // showAddressToBeDeleted can redraw that row.
    var mPositionToDelete : Int = UIConst.DEFAULT_POSITION_TO_DELETE

    // other
    private lateinit var mCurrentAddresses : List<AddressItem>
    // Makes sure the displayed analytics event is sent at most once per fragment instance, however
    // many times addresses are reloaded.
    private var mHasSentDisplayedEvent = false

    companion object {
        fun newInstance(): BottomSheetLocationSelectionFragment {
            return BottomSheetLocationSelectionFragment()
        }

        /**
         * Passed to the base class constructor.
         */
        private const val TAG = "BottomSheetLocationSelectionFragment"
    }

    // -------
    // LIFECYCLE
    // -------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // Inflate the layout for this fragment
        binding = FragmentBottomSheetLocationSelectionBinding.inflate(inflater, container, false)
        // Returns the root of the binding that was just inflated and assigned.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base class setup in super.onViewCreated.
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Drops the adapter along with the view; a fresh one is built by initAdapter the next time
        // the view is created.
        mLocationSelectionAdapter = null
        super.onDestroyView()
    }

    // -------
    // INITIALIZATION
    // -------

    private fun initView(){
        Timber.d("initView")
        val binding = mBinding as FragmentBottomSheetLocationSelectionBinding
        with(binding) {
            bottomSheetLocationSelectionAdd.setOnClickListener {
                mParentActivity.startActivityAsModal(AddLocationActivity.newIntent(mParentActivity))
            }
            // The label text depends on the user's gender.
            bottomSheetLocationSelectionHelp.text = R.string.help_label.getResourceWithGender(mParentActivity)
            bottomSheetLocationSelectionHelp.setSafeOnClickListener {
                mParentActivity.startActivityAsModal(
                    LinkWebviewActivity.newIntent(
                        mParentActivity,
                        isHelpLink = true,
                        link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomLocation.toString()
                    )
                )
            }
            // If there is no current user, the help view keeps the visibility set in the layout.
            StudentSession.getCurrentUser()?.let {
                bottomSheetLocationSelectionHelp.visibility = it.shouldDisplayView()
            }
        }

        // The adapter must exist before addresses are requested, because the presenter's answer
        // goes straight to mLocationSelectionAdapter; the button starts disabled because nothing
        // has changed yet.
        initAdapter()
        disableButton()
        (mPresenter as BottomSheetLocationSelectionPresenter<BaseBottomSheetView>).getUserAddresses()
    }

    private fun initAdapter(){
        Timber.d("initAdapter")
        mLocationSelectionAdapter = LocationSelectionAdapter {
            // Selection changes can arrive before the first list has been submitted, and reading
            // the lateinit field then would throw.
            if (::mCurrentAddresses.isInitialized) {
                checkButtonState(mCurrentAddresses, it)
            }
        }

        initRecycler()
    }

    private fun initRecycler(){
        Timber.d("initRecycler")
        val binding = mBinding as FragmentBottomSheetLocationSelectionBinding
        val bottomSheetLocationSelectionItems = binding.bottomSheetLocationSelectionItems

        // The list sits inside the bottom sheet, so nested scrolling lets the sheet and the list
        // share scroll gestures.
        bottomSheetLocationSelectionItems.isNestedScrollingEnabled = true
        bottomSheetLocationSelectionItems.adapter = mLocationSelectionAdapter
        bottomSheetLocationSelectionItems.addItemDecoration(
            MarginTopBottomItemDecoration(
                bottomSheetLocationSelectionItems
                    .resources.getDimension(R.dimen.location_selection_recycler_margin).toInt()
            )
        )

        val myCallback = object  : LocationSwipeToDeleteCallback (){
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = bottomSheetLocationSelectionItems.adapter as LocationSelectionAdapter
                val selectedItems = adapter.getSelectedItems()
                // The address is read before selectAdjacentItem changes the selection, so the
                // swiped item is the one sent for deletion.
                val addressToDelete = adapter.getItemAt(viewHolder.bindingAdapterPosition)
                // Select another address if we are going to delete the selected one
                if(selectedItems.size == 1 && adapter.getItemAt(viewHolder.bindingAdapterPosition).isSelected){
                    // When the swiped row is the only selected one, a neighbouring address is
                    // selected so that the selection does not become empty.
                    adapter.selectAdjacentItem(viewHolder.bindingAdapterPosition)
                }
                blockClickOnView(false)
                (mPresenter as BottomSheetLocationSelectionPresenter<BaseBottomSheetView>).deleteAddress(addressToDelete)
                // Remembered so that a failed delete can redraw the swiped row in
                // showAddressToBeDeleted.
                mPositionToDelete = viewHolder.bindingAdapterPosition
            }
        }
        val itemTouchHelper = ItemTouchHelper(myCallback)
        itemTouchHelper.attachToRecyclerView(binding.bottomSheetLocationSelectionItems)
    }

    /**
     * Method to update the list of addresses after an action (such as adding or deleting a location).
     * On the first display each address is selected according to its active state; afterwards the
     * addresses already shown keep their current selection and new ones follow their active state.
     *
     * @param addressList list of locations to update
     * @param shouldValidate validate the new list of addresses after the update
     *
     */
    private fun updateAddresses(addressList: List<AddressItem>, shouldValidate: Boolean = false){
        // The items in addressList are changed in place by setting isSelected on each one.
        Timber.d("updateAddresses")
        // Empty adapter means first display. For example, an address with active = true starts
        // selected.
        if(mLocationSelectionAdapter?.itemCount == 0){
            addressList.forEach { it.isSelected = it.active }
        }else {
            // On a reload, an address already shown keeps its on-screen choice. For example, id 3
            // shown and selected stays selected even if active is false, while a new id 7 with
            // active true becomes selected.
            val selected = mLocationSelectionAdapter!!.getSelectedItems()
            addressList.forEach { address ->
                val isAddressAlreadyAdded = mLocationSelectionAdapter?.addressItemList?.any { it.id == address.id } == true
                val isNewAddress = if(isAddressAlreadyAdded){
                    selected.any { it.id == address.id }
                }else{
                    address.active
                }
                address.isSelected = isNewAddress
            }
        }
        mCurrentAddresses = addressList
        // The callback runs after the adapter has applied the new list, so addressItemList already
        // holds the new items.
        mLocationSelectionAdapter?.submitList(mCurrentAddresses) {
            // check the button state only once the list has been updated
            if (binding != null) {
                showSubtitleView(mCurrentAddresses.size)
                checkButtonState(mCurrentAddresses, mLocationSelectionAdapter?.addressItemList)
                if(shouldValidate){
                    validateAddresses()
                }
            }
        }
    }

    private fun showSubtitleView(size: Int){
        Timber.d("showSubtitleView")
        val binding = mBinding as FragmentBottomSheetLocationSelectionBinding
        // The add button is replaced by the subtitle from five addresses up. For example, size 5
        // hides the add button and size 4 shows it.
        if (size >= 5) {
            binding.bottomSheetLocationSelectionAdd.visibility = View.GONE
            binding.bottomSheetLocationSelectionSubtitle.visibility = View.VISIBLE
        } else {
            binding.bottomSheetLocationSelectionSubtitle.visibility = View.GONE
            binding.bottomSheetLocationSelectionAdd.visibility = View.VISIBLE
        }
    }

    private fun checkButtonState(originalAddresses: List<AddressItem>, modifiedAddresses: List<AddressItem>?){
        // Every id in modifiedAddresses must exist in originalAddresses, because first throws when
        // no match is found.
        Timber.d("checkButtonState")
        // find addresses whose status has changed
        val areDifferent = modifiedAddresses?.any { modifiedAddress ->
            modifiedAddress.isSelected != originalAddresses.first { it.id == modifiedAddress.id }.active
        } == true

        if (modifiedAddresses.isNullOrEmpty() || !areDifferent) {
            disableButton()
        } else {
            enableButton()
        }
    }

    // Sets the enabled look and attaches the save click handler.
    private fun enableButton(){
        Timber.d("enableButton")
        with((mBinding as FragmentBottomSheetLocationSelectionBinding).bottomSheetLocationSelectionButton) {
            // enabled state
            initProgressButtonView(
                ProgressButtonView.STATE_ENABLED,
                text = R.string.location_list_save_button.getResourceWithGender(mParentActivity)
            )

            setOnClickListener{
                animateProgress()
                blockClickOnView(false)
                // Sends the whole adapter list with each item's isSelected flag, not only the
                // selected items; clicks stay blocked until dismissLoading unblocks them.
                mLocationSelectionAdapter?.addressItemList?.let { selectedAddresses ->
                    (mPresenter as BottomSheetLocationSelectionPresenter<BaseBottomSheetView>).validateAddresses(selectedAddresses)
                }
            }
        }
    }

    private fun disableButton(){
        Timber.d("disableButton")
        // Same label as the enabled state, shown in the disabled style.
        with((mBinding as FragmentBottomSheetLocationSelectionBinding).bottomSheetLocationSelectionButton) {
            // disabled state
            initProgressButtonView(
                ProgressButtonView.STATE_DISABLED,
                text = R.string.location_list_save_button.getResourceWithGender(mParentActivity)
            )
        }
    }

    // Reached from updateAddresses when shouldValidate is true.
    private fun validateAddresses(){
        Timber.d("validateAddresses")
        // Clears the pending swipe position, since this request is flagged to the presenter as
        // coming from a delete.
        mPositionToDelete = UIConst.DEFAULT_POSITION_TO_DELETE
        mLocationSelectionAdapter?.addressItemList?.let { selectedAddresses ->
            blockClickOnView(false)
            (mPresenter as BottomSheetLocationSelectionPresenter<BaseBottomSheetView>).validateAddresses(selectedAddresses, fromDeleteAction = true)
        }
    }

    // -------
    // OVERRIDE PRESENTER
    // -------
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // Unchecked cast to the base presenter type that the base class expects.
        return BottomSheetLocationSelectionPresenter<BottomSheetLocationSelectionView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    // -------
    // BOTTOM SHEET LOCATION VIEW
    // -------

    override fun showUserAddresses(addresses: List<AddressItem>, shouldValidate: Boolean) {
        Timber.d("showUserAddresses")
        if(!mHasSentDisplayedEvent){
            // Reports how many addresses are active. For example, 3 active out of 5 sends 3.
            StudentApplication.getInstance().mixpanelManager?.eventChangeLocationDisplayed(
                activeLocations = addresses.count { it.active }
            )
            mHasSentDisplayedEvent = true
        }
        // shouldValidate is passed on so that, after a delete, the new list is checked before it
        // is sent.
        updateAddresses(addresses, shouldValidate)
    }

    override fun showErrorMessageUserAddressesNotGet(error: Throwable) {
        Timber.e("showErrorMessageUserAddressesNotGet")
        // The retry action requests the address list again.
        showError(error) {(mPresenter as BottomSheetLocationSelectionPresenter<BaseBottomSheetView>).getUserAddresses()}
    }

    override fun dismissLoading() {
        Timber.d("dismissLoading")
        (mBinding as FragmentBottomSheetLocationSelectionBinding).bottomSheetLocationSelectionButton.clearAnimation()
        // Undoes the blockClickOnView calls made before presenter requests.
        unblockClickOnView()
    }
    override fun leaveBottomSheet() {
        Timber.d("leaveBottomSheet")
        // Closes the sheet through the base class.
        super.hideBottomSheet()
    }

    override fun showValidateAddressesError(error: Throwable) {
        Timber.e("showValidateAddressesError")
        showError(error)
    }

    // Called when a delete fails: it shows the error and then rebinds the swiped row so it appears
    // in the list again.
    override fun showAddressToBeDeleted(error: Throwable) {
        Timber.e("showAddressToBeDeleted")
        showError(error)
        mLocationSelectionAdapter?.notifyItemChanged(mPositionToDelete)
        // Reset so that a later error cannot redraw a stale position.
        mPositionToDelete = UIConst.DEFAULT_POSITION_TO_DELETE
    }
}
