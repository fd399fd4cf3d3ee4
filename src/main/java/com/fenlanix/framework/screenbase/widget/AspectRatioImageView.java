/*
 * An image view that, when useAspectRatio is on, keeps the width from the normal measure pass and
 * sets the height to that width divided by aspectRatio. Both values are read from XML attributes,
 * defaulting to a ratio of 1 and to true. Either can be changed later through setters that request
 * a new layout.
 */
package com.fenlanix.framework.screenbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenlanix.framework.screenbase.R;

public class AspectRatioImageView extends AppCompatImageView
{

	public float aspectRatio;
	public boolean useAspectRatio;

	public AspectRatioImageView(Context context)
	{
		this(context, null);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		loadAttributes(context, attrs);
	}

	public final void loadAttributes(Context context, AttributeSet attrs)
	{
		// The TypedArray must be recycled after reading, which the last line of this method does.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
		aspectRatio = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1F);
		useAspectRatio = typedArray.getBoolean(R.styleable.AspectRatioImageView_useAspectRatio, true);
		typedArray.recycle();
	}

	public float getAspectRatio()
	{
		return aspectRatio;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (useAspectRatio)
		{
			int width = getMeasuredWidth();
			// The height ignores heightMeasureSpec and is truncated by the cast: a width of 300
			// with ratio 1.5 gives 200, and a ratio of 1.6 gives 187.
			int height = (int) (width / aspectRatio);
			setMeasuredDimension(width, height);
		}
	}

	/**
	 * Sets the aspect ratio of this view. If using aspect ratio, a new
	 * measurement will be triggered
	 *
	 * @param aspectRatio
	 *            The image aspect ratio.
	 */
	public void setAspectRatio(float aspectRatio)
	{
		this.aspectRatio = aspectRatio;
		if (useAspectRatio)
		{
			requestLayout();
		}
	}

	public void setUseAspectRatio(boolean _useAspectRatio)
	{
		this.useAspectRatio = _useAspectRatio;
		// This always relayouts, unlike setAspectRatio, because turning the ratio off also needs a
		// fresh measure to restore the default height.
		requestLayout();
	}
}
