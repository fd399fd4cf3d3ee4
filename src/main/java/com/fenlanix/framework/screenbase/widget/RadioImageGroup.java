/*
 * A LinearLayout that accepts only CheckableImageView children. When a child becomes checked, it
 * calls uncheckOthers, which clears every other child without triggering further callbacks.
 * getCheckedChild scans the children in order and returns the first checked one.
 */
package com.fenlanix.framework.screenbase.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RadioImageGroup extends LinearLayout
{
	public RadioImageGroup(Context context)
	{
		super(context);
	}

	public RadioImageGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RadioImageGroup(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public RadioImageGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void uncheckOthers(CheckableImageView exception)
	{
		int count = this.getChildCount();
		for (int i = 0; i < count; i++)
		{
			// The cast cannot fail, because addView rejects any child that is not a
			// CheckableImageView.
			CheckableImageView child = (CheckableImageView) this.getChildAt(i);
			if (child != exception)
			{
				child.updateChecked(false, false);
			}
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		// ViewGroup routes its other public addView overloads through this one, so children added
		// from XML and from code are both checked here.
		if (child instanceof CheckableImageView)
		{
			super.addView(child, index, params);
		}
		else
		{
			// Throw an exception because this is not supported.
			throw new IllegalStateException("Can only support CheckableImageView views as children.");
		}
	}

	/**
	 * Stops at the first checked child; with none checked it returns null.
	 */
	public CheckableImageView getCheckedChild()
	{
		int count = this.getChildCount();
		CheckableImageView child = null;
		for (int i = 0; i < count; i++)
		{
			child = (CheckableImageView) this.getChildAt(i);
			if (child.isChecked())
			{
				return child;
			}
		}
		return null;
	}
}
