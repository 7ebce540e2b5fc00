/*
 * Connects WelcomeScreenActivity's six view fields to views found under a source view, and clears
 * them again later. The constructor looks up each field by id with findRequiredViewAsType, which
 * fails with the quoted field name if the view is missing or has another type. unbind drops the
 * target reference first and then nulls each field, so a second unbind throws
 * IllegalStateException.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeScreenActivity_ViewBinding implements Unbinder
{
	/**
	 * Becomes null after unbind; that null is what the guard in unbind checks.
	 */
	public WelcomeScreenActivity target;

	public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target, View source)
	{
		this.target = target;

		// Every field is required, so one absent or mistyped id stops binding for the whole
		// screen.
		target.linearLayoutParent = Utils.findRequiredViewAsType(source,
		                                          R.id.linearLayout_parent,
		                                          "field 'linearLayoutParent'",
		                                          LinearLayout.class);
		target.mPager = Utils.findRequiredViewAsType(source,
		                                          R.id.pager,
		                                          "field 'mPager'",
		                                          ViewPager.class);
		target.indicator = Utils.findRequiredViewAsType(source,
		                                             R.id.indicator,
		                                             "field 'indicator'",
		                                             CircleIndicator.class);
		target.button_text = Utils.findRequiredViewAsType(source,
		                                               R.id.button_text,
		                                               "field 'button_text'",
		                                               TextView.class);
		target.log_in_btn = Utils.findRequiredViewAsType(source,
		                      R.id.log_in_btn,
		                      "field 'log_in_btn'",
		                      Button.class);
		target.sign_up_btn = Utils.findRequiredViewAsType(source,
		                                               R.id.sign_up_btn,
		                                               "field 'sign_up_btn'",
		                                               Button.class);

	}

	@Override
	public void unbind()
	{
		WelcomeScreenActivity target = this.target;
		// A second call finds the target already null and throws instead of clearing fields again.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.linearLayoutParent = null;
		target.mPager = null;
		target.indicator = null;
		target.button_text = null;
		target.log_in_btn = null;
		target.sign_up_btn = null;
	}
}
