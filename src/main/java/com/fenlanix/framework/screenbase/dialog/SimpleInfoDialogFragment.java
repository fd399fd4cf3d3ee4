/*
 * Shows an informational MaterialDialog with a title, content text and a single OK button.
 * onCreate reads both required CharSequence arguments from the bundle into the fields.
 * onCreateDialog, called afterwards by the DialogFragment lifecycle, builds the dialog from them.
 */
package com.fenlanix.framework.screenbase.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * @see MaterialDialog
 */
@FragmentWithArgs
public class SimpleInfoDialogFragment extends DialogFragment {
  @Arg public CharSequence title;
  @Arg public CharSequence content;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Both keys are required; if either is missing, IllegalStateException is thrown before any
    // dialog is built.
    if (!arguments.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    title = arguments.getCharSequence("title");

    if (!arguments.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    content = arguments.getCharSequence("content");
  }

  /**
   * No button callback is set, so pressing OK triggers no action from this class.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new MaterialDialog.Builder(getActivity())
        .title(title)
        .content(content)
        .positiveText(android.R.string.ok)
        .build();
  }
}
