/*
 * Action bar and navigation bar operations a view exposes; the nullable Unit returns allow
 * implementations that end in safe calls.
 */
package io.ralsavio.job.ui.base.view

interface BaseView {

    fun hideActionBar(): Unit?
    fun showActionBar(): Unit?
    fun removeActionBarShadow()
    fun addTitleInActionBar(title: String)
    fun addArrowBackInActionBar(): Unit?
    fun changeColorOfActionBar(colorId: Int): Unit?
    fun changeColorOfNavBar(colorId: Int)

}
