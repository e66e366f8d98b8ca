/*
 * Binds the fragment_channels layout's nine views to public fields, including a chat
 * ChannelListView, a HeaderProfileView, a NestedScrollView and a ConstraintLayout Group. Each
 * inflate overload creates the tree and hands the root to bind. bind resolves every ID in a fixed
 * order and builds the binding only when all nine are found, otherwise throwing with the first
 * missing ID. The fields are final, so a binding always refers to the views of the one root it was
 * built from.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.header.HeaderProfileView;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView channelsEmptyAdvice;

  /**
   * A ConstraintLayout Group is a helper that draws nothing of its own; setting its visibility
   * changes the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group channelsEmptyGroup;

  @NonNull
  public final StripesImageView channelsEmptyImage;

  @NonNull
  public final EmojiAppCompatTextView channelsEmptyMessage;

  /**
   * bind requires the view with channels_list_group to be a NestedScrollView; a view of another
   * class fails with ClassCastException at the lookup.
   */
  @NonNull
  public final NestedScrollView channelsListGroup;

  @NonNull
  public final HeaderProfileView channelsListHeader;

  @NonNull
  public final ChannelListView channelsListView;

  @NonNull
  public final LinkUnderlineTextView channelsMissionsRedirection;

  @NonNull
  public final EmojiAppCompatTextView channelsNoOtherMessage;

  private FragmentChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView channelsEmptyAdvice, @NonNull Group channelsEmptyGroup,
      @NonNull StripesImageView channelsEmptyImage,
      @NonNull EmojiAppCompatTextView channelsEmptyMessage,
      @NonNull NestedScrollView channelsListGroup, @NonNull HeaderProfileView channelsListHeader,
      @NonNull ChannelListView channelsListView,
      @NonNull LinkUnderlineTextView channelsMissionsRedirection,
      @NonNull EmojiAppCompatTextView channelsNoOtherMessage) {
    this.rootView = rootView;
    this.channelsEmptyAdvice = channelsEmptyAdvice;
    this.channelsEmptyGroup = channelsEmptyGroup;
    this.channelsEmptyImage = channelsEmptyImage;
    this.channelsEmptyMessage = channelsEmptyMessage;
    this.channelsListGroup = channelsListGroup;
    this.channelsListHeader = channelsListHeader;
    this.channelsListView = channelsListView;
    this.channelsMissionsRedirection = channelsMissionsRedirection;
    this.channelsNoOtherMessage = channelsNoOtherMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the root bind expects; attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id holding the missing view's ID. Checks run in field-name
    // order, so on a root with no children the first check fails and the message names
    // channels_empty_advice.
    missingId: {
      id = R.id.channels_empty_advice;
      EmojiAppCompatTextView channelsEmptyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (channelsEmptyAdvice == null) {
        break missingId;
      }

      id = R.id.channels_empty_group;
      Group channelsEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelsEmptyGroup == null) {
        break missingId;
      }

      id = R.id.channels_empty_image;
      StripesImageView channelsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (channelsEmptyImage == null) {
        break missingId;
      }

      id = R.id.channels_empty_message;
      EmojiAppCompatTextView channelsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (channelsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.channels_list_group;
      NestedScrollView channelsListGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelsListGroup == null) {
        break missingId;
      }

      id = R.id.channels_list_header;
      HeaderProfileView channelsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (channelsListHeader == null) {
        break missingId;
      }

      id = R.id.channels_list_view;
      // ChannelListView comes from the imported chat UI library; only its presence under this ID
      // is checked here.
      ChannelListView channelsListView = ViewBindings.findChildViewById(rootView, id);
      if (channelsListView == null) {
        break missingId;
      }

      id = R.id.channels_missions_redirection;
      LinkUnderlineTextView channelsMissionsRedirection = ViewBindings.findChildViewById(rootView, id);
      if (channelsMissionsRedirection == null) {
        break missingId;
      }

      id = R.id.channels_no_other_message;
      EmojiAppCompatTextView channelsNoOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (channelsNoOtherMessage == null) {
        break missingId;
      }

      // All nine views were found; the root is cast to ConstraintLayout here, throwing
      // ClassCastException if it is another type.
      return new FragmentChannelsBinding((ConstraintLayout) rootView, channelsEmptyAdvice,
          channelsEmptyGroup, channelsEmptyImage, channelsEmptyMessage, channelsListGroup,
          channelsListHeader, channelsListView, channelsMissionsRedirection,
          channelsNoOtherMessage);
    }
    // getResourceName gives the full resource name for id, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
