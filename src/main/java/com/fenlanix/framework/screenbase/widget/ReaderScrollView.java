/*
 * A NestedScrollView that listens to an AppBarLayout's offset changes. On each change, if its
 * first child is a ReaderTextView, it tells that child to reposition its floating menu.
 * attachToAppBar and detachFromAppBar add and remove this view as a listener; detach accepts a
 * null bar, but attach does not.
 */
package com.fenlanix.framework.screenbase.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class ReaderScrollView extends NestedScrollView implements AppBarLayout.OnOffsetChangedListener
{

	public ReaderScrollView(Context context)
	{
		super(context);
	}

	public ReaderScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ReaderScrollView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void attachToAppBar(AppBarLayout appBarLayout)
	{
		appBarLayout.addOnOffsetChangedListener(this);
	}

	public void detachFromAppBar(AppBarLayout appBarLayout)
	{
		if (appBarLayout != null)
		{
			appBarLayout.removeOnOffsetChangedListener(this);
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i)
	{
		// Only the first child is checked, and the offset value itself is not used; each change
		// simply triggers a reposition.
		View child = getChildAt(0);
		if (child instanceof ReaderTextView)
		{
			((ReaderTextView) child).updateFloatingMenuPosition();
		}
	}
}
