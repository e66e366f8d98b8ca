/*
 * Binds the description text, the RecyclerView and the title of the
 * block_job_detail_decla_hour_view layout. inflate adds the layout's views directly into the
 * required parent and binds against that parent, which becomes the root returned by getRoot. bind
 * searches the root for the three children in order and throws a NullPointerException naming the
 * first absent id. The RecyclerView is bound as found; no adapter or layout manager is set here.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class BlockJobDetailDeclaHourViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView declaHourDescription;

  @NonNull
  public final RecyclerView declaHourRv;

  @NonNull
  public final EmojiAppCompatTextView declaHourTitle;

  private BlockJobDetailDeclaHourViewBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView declaHourDescription, @NonNull RecyclerView declaHourRv,
      @NonNull EmojiAppCompatTextView declaHourTitle) {
    this.rootView = rootView;
    this.declaHourDescription = declaHourDescription;
    this.declaHourRv = declaHourRv;
    this.declaHourTitle = declaHourTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockJobDetailDeclaHourViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null annotation at run time, before inflation touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views land inside it, and parent rather
    // than a new root is handed to bind.
    inflater.inflate(R.layout.block_job_detail_decla_hour_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BlockJobDetailDeclaHourViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.decla_hour_description;
      EmojiAppCompatTextView declaHourDescription = ViewBindings.findChildViewById(rootView, id);
      if (declaHourDescription == null) {
        break missingId;
      }

      id = R.id.decla_hour_rv;
      RecyclerView declaHourRv = ViewBindings.findChildViewById(rootView, id);
      if (declaHourRv == null) {
        break missingId;
      }

      id = R.id.decla_hour_title;
      EmojiAppCompatTextView declaHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (declaHourTitle == null) {
        break missingId;
      }

      // All three views were found; rootView needs no cast because the root is typed as plain
      // View.
      return new BlockJobDetailDeclaHourViewBinding(rootView, declaHourDescription, declaHourRv,
          declaHourTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
