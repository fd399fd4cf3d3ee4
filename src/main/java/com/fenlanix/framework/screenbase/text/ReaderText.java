/*
 * Abstract holder of a character sequence, which subclasses extend.
 */
package com.fenlanix.framework.screenbase.text;

public abstract class ReaderText
{

	public CharSequence text;

	public ReaderText(CharSequence text)
	{
		this.text = text;
	}

}
