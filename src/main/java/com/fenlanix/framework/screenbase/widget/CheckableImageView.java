/*
 * An image view with a checked state that is exposed as android's state_checked, so state-list
 * drawables can follow it. A click toggles the state. When the view becomes checked and its parent
 * is a RadioImageGroup, the group unchecks its other children, which gives radio-button behaviour.
 * Inside such a group, clicking the view that is already checked leaves it checked.
 */
package com.fenlanix.framework.screenbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable
{
	public static final int[]	CHECKED_STATE		= new int[] { android.R.attr.state_checked };
	public boolean				checked;

	public CheckableImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The checked state comes from android:checked, defaulting to false. During construction
		// the view has no parent yet, so no group is notified.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.checked });
		setChecked(attributes.getBoolean(0, false));
		attributes.recycle();
	}

	// Updates the checked state and optionally unchecks the siblings in a RadioImageGroup.
	public void updateChecked(boolean newCheckedState, boolean callOnChecked)
	{
		if (checked != newCheckedState)
		{
			this.checked = newCheckedState;
			refreshDrawableState();

		}
		// This runs even when the state did not change, so checking an already checked view still
		// clears its siblings. Siblings are updated with callOnChecked false, so they do not call
		// back into the group.
		if (callOnChecked && newCheckedState)
		{
			ViewParent parent = getParent();
			if (parent instanceof RadioImageGroup)
			{
				RadioImageGroup radioImageGroup = ((RadioImageGroup) parent);
				radioImageGroup.uncheckOthers(this);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isChecked()
	{
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace)
	{
		// One extra slot is reserved for the checked state merged below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked())
		{
			ImageView.mergeDrawableStates(drawableState, CHECKED_STATE);
		}
		return drawableState;
	}

	@Override
	public boolean performClick()
	{
		// In a group, a click on the checked child only runs the normal click handling and does
		// not toggle.
		if (getParent() instanceof RadioImageGroup && isChecked())
		{
			return super.performClick();
		}
		toggle();
		return super.performClick();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setChecked(boolean isChecked)
	{
		updateChecked(isChecked, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toggle()
	{
		setChecked(!checked);
	}
}
