/*
 * Shows a screen whose final content is a single empty FrameLayout. onCreate hands the view built
 * by createContentView to setContentView, and that call replaces every layout set while the view
 * was being built. createContentView assigns a long run of background drawables one after another
 * and inflates four layouts into the window before it returns. The rootLayout field is written by
 * both createContentView and initContentView. The initData and initTitleView hooks have no body.
 */
package com.valrabex.bt.activity.setting;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.valrabex.bt.AnimIds;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.activity.aframe.BtActivity;

public class BaiChuanYwActivity extends BtActivity
{
	/**
	 * Holds whichever FrameLayout was assigned last: the one built by createContentView or the one
	 * built by initContentView.
	 */
	private FrameLayout rootLayout;
	
	/**
	 * Builds the root view and returns it. It also stores the view in rootLayout, so the field and
	 * the return value point to the same object until initContentView assigns a new one.
	 */
	private FrameLayout createContentView()
	{
		rootLayout = new FrameLayout(this);
		// Each setBackgroundResource call resolves its drawable and replaces the background set by
		// the call before it. An id that cannot be resolved throws at the point of its own call.
		rootLayout.setBackgroundResource(DrawableRes.dt);
		rootLayout.setBackgroundResource(DrawableRes.au);
		rootLayout.setBackgroundResource(DrawableRes.aw);
		rootLayout.setBackgroundResource(DrawableRes.ax);
		rootLayout.setBackgroundResource(DrawableRes.k);
		rootLayout.setBackgroundResource(DrawableRes.p);
		rootLayout.setBackgroundResource(DrawableRes.aC);
		rootLayout.setBackgroundResource(DrawableRes.aD);
		rootLayout.setBackgroundResource(DrawableRes.aE);
		rootLayout.setBackgroundResource(DrawableRes.aF);
		rootLayout.setBackgroundResource(DrawableRes.aG);
		rootLayout.setBackgroundResource(DrawableRes.aH);
		rootLayout.setBackgroundResource(DrawableRes.aS);
		rootLayout.setBackgroundResource(DrawableRes.aV);
		rootLayout.setBackgroundResource(DrawableRes.aW);
		rootLayout.setBackgroundResource(DrawableRes.aX);
		rootLayout.setBackgroundResource(DrawableRes.aY);
		rootLayout.setBackgroundResource(DrawableRes.aZ);
		rootLayout.setBackgroundResource(DrawableRes.ba);
		rootLayout.setBackgroundResource(DrawableRes.bb);
		rootLayout.setBackgroundResource(DrawableRes.aI);
		rootLayout.setBackgroundResource(DrawableRes.aJ);
		rootLayout.setBackgroundResource(DrawableRes.aK);
		rootLayout.setBackgroundResource(DrawableRes.aL);
		rootLayout.setBackgroundResource(DrawableRes.aM);
		rootLayout.setBackgroundResource(DrawableRes.aN);
		rootLayout.setBackgroundResource(DrawableRes.aO);
		rootLayout.setBackgroundResource(DrawableRes.aP);
		rootLayout.setBackgroundResource(DrawableRes.aQ);
		rootLayout.setBackgroundResource(DrawableRes.aR);
		rootLayout.setBackgroundResource(DrawableRes.aT);
		rootLayout.setBackgroundResource(DrawableRes.aU);
		rootLayout.setBackgroundResource(DrawableRes.bc);
		rootLayout.setBackgroundResource(DrawableRes.be);
		rootLayout.setBackgroundResource(DrawableRes.bf);
		rootLayout.setBackgroundResource(DrawableRes.bg);
		rootLayout.setBackgroundResource(DrawableRes.bh);
		rootLayout.setBackgroundResource(DrawableRes.bi);
		rootLayout.setBackgroundResource(DrawableRes.bj);
		rootLayout.setBackgroundResource(DrawableRes.bk);
		rootLayout.setBackgroundResource(DrawableRes.bl);
		rootLayout.setBackgroundResource(DrawableRes.bd);
		rootLayout.setBackgroundResource(DrawableRes.bm);
		rootLayout.setBackgroundResource(DrawableRes.bt);
		rootLayout.setBackgroundResource(DrawableRes.bu);
		rootLayout.setBackgroundResource(DrawableRes.bv);
		rootLayout.setBackgroundResource(DrawableRes.bw);
		rootLayout.setBackgroundResource(DrawableRes.bx);
		rootLayout.setBackgroundResource(DrawableRes.by);
		rootLayout.setBackgroundResource(DrawableRes.bz);
		rootLayout.setBackgroundResource(DrawableRes.bA);
		rootLayout.setBackgroundResource(DrawableRes.bn);
		rootLayout.setBackgroundResource(DrawableRes.bo);
		rootLayout.setBackgroundResource(DrawableRes.bp);
		rootLayout.setBackgroundResource(DrawableRes.bq);
		rootLayout.setBackgroundResource(DrawableRes.br);
		rootLayout.setBackgroundResource(DrawableRes.bs);
		rootLayout.setBackgroundResource(DrawableRes.bB);
		rootLayout.setBackgroundResource(DrawableRes.bH);
		rootLayout.setBackgroundResource(DrawableRes.bI);
		rootLayout.setBackgroundResource(DrawableRes.bJ);
		rootLayout.setBackgroundResource(DrawableRes.bK);
		rootLayout.setBackgroundResource(DrawableRes.bL);
		rootLayout.setBackgroundResource(DrawableRes.bM);
		rootLayout.setBackgroundResource(DrawableRes.bN);
		rootLayout.setBackgroundResource(DrawableRes.bO);
		rootLayout.setBackgroundResource(DrawableRes.bC);
		rootLayout.setBackgroundResource(DrawableRes.bD);
		rootLayout.setBackgroundResource(DrawableRes.bE);
		rootLayout.setBackgroundResource(DrawableRes.bF);
		rootLayout.setBackgroundResource(DrawableRes.bG);
		rootLayout.setBackgroundResource(DrawableRes.di);
		rootLayout.setBackgroundResource(DrawableRes.ae);
		rootLayout.setBackgroundResource(DrawableRes.af);
		rootLayout.setBackgroundResource(DrawableRes.cR);
		rootLayout.setBackgroundResource(DrawableRes.dl);
		rootLayout.setBackgroundResource(DrawableRes.ai);
		rootLayout.setBackgroundResource(DrawableRes.aj);
		rootLayout.setBackgroundResource(DrawableRes.dj);
		rootLayout.setBackgroundResource(DrawableRes.ag);
		rootLayout.setBackgroundResource(DrawableRes.ah);
		// This is the last background call, so DrawableRes.b is the background the returned layout
		// carries.
		rootLayout.setBackgroundResource(DrawableRes.b);
		// Each call inflates its layout as the window content and discards the previous one. All
		// four are later replaced when onCreate sets the returned FrameLayout.
		setContentView(LayoutIds.ag);
		setContentView(LayoutIds.bI);
		setContentView(LayoutIds.bj);
		setContentView(LayoutIds.bA);
		AnimationUtils.loadAnimation(this, AnimIds.c);
		return rootLayout;
	}
	
	/**
	 * Points rootLayout at a fresh FrameLayout that this method never attaches to the window.
	 * Whichever of this method and createContentView runs last decides what the field holds.
	 */
	protected void initContentView()
	{
		rootLayout = new FrameLayout(this);
		
	}

	protected void initData()
	{
		
	}

	protected void initTitleView()
	{
		
	}
	
	/**
	 * The argument is evaluated first, so createContentView's own setContentView calls run before
	 * this outer call. The outer call therefore wins.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(createContentView());
	}
}
