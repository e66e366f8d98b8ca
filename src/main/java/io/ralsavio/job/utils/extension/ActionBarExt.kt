package io.ralsavio.job.utils.extension

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

private const val START_MARGIN = 40F

/**
 * Centre le titre de l'action bar par rapport à la largeur de l'écran.
 *
 * @param activity Activité sur laquelle la mise à jour doit être faite.
 */
fun ActionBar.centerTitle(activity: Activity) {
    //Try to find textview which have text matching action bar title
    val views: ArrayList<View> = ArrayList()
    activity.window.decorView.findViewsWithText(
        views,
        this.title,
        View.FIND_VIEWS_WITH_TEXT
    )
    if (views.isNotEmpty()) {
        val textView: AppCompatTextView = when {
            // When several views show the title, prefer the one placed directly in a Toolbar, so
            // body text repeating it is left alone.
            views.size != 1 -> views.firstOrNull { it.parent is Toolbar } as? AppCompatTextView ?: return
            else -> views[0] as AppCompatTextView
        }
        textView.let { atv ->
            //Update textView layout ( gravity , width )
            val params = atv.layoutParams
            // MATCH_PARENT lets the gravity centre the text across the whole toolbar instead of
            // within its own width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT

            atv.margin(right = START_MARGIN)

            // Reassigning layoutParams requests a new layout so the width change takes effect.
            atv.layoutParams = params
            atv.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        }
    }
}
