/*
 * An arrow-key movement method whose static instance field starts null and is not assigned in this
 * class.
 */
package com.fenlanix.framework.screenbase.widget;

import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;

public class ReaderMovementMethod extends ArrowKeyMovementMethod implements MovementMethod
{

	public static ReaderMovementMethod instance;
}
