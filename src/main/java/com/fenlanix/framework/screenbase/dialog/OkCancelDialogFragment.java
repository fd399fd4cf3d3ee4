/*
 * Shows a dialog with a title, content text, and OK and Cancel buttons, built from the fragment's
 * arguments bundle. onCreate copies the arguments into the public fields. onCreateDialog, which
 * the DialogFragment lifecycle calls afterwards, builds a MaterialDialog from those fields. Each
 * button posts its optional Parcelable event on the default EventBus.
 */
package com.fenlanix.framework.screenbase.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import org.greenrobot.eventbus.EventBus;

/**
 * @see MaterialDialog
 */
@FragmentWithArgs
public class OkCancelDialogFragment extends DialogFragment {

  /**
   * Both events are optional; when an event is null, pressing its button posts nothing.
   */
  @Arg(required = false) public Parcelable okEvent;
  @Arg(required = false) public Parcelable cancelEvent;
  @Arg public String title;
  @Arg public String content;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Keys must match the field names; an absent optional key leaves the field as it was.
    if (arguments.containsKey("okEvent")) {
      okEvent = arguments.getParcelable("okEvent");
    }

    if (arguments.containsKey("cancelEvent")) {
      cancelEvent = arguments.getParcelable("cancelEvent");
    }

    // Title and content are required: a missing key throws IllegalStateException before any dialog
    // is built, but a key that is present with a null value passes.
    if (!arguments.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    title = arguments.getString("title");

    if (!arguments.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    content = arguments.getString("content");
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
        .title(title)
        .content(content)
        .positiveText(android.R.string.ok)
        .negativeText(android.R.string.cancel);

    if (okEvent != null) {
      builder.onPositive((dialog, which) -> EventBus.getDefault().post(okEvent));
    }

    if (cancelEvent != null) {
      builder.onNegative((dialog, which) -> EventBus.getDefault().post(cancelEvent));
    }

    return builder.build();
  }
}
