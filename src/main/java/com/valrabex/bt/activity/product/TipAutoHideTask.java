/*
 * Delayed task posted by GoodThingTip that hides the tip unless isFinished returns true.
 */
package com.valrabex.bt.activity.product;

class TipAutoHideTask implements Runnable {
	final GoodThingTip tip;
	
	TipAutoHideTask(GoodThingTip tip) {
		this.tip = tip;
	}

	@Override
	public void run() {
		if (!tip.isFinished()) {
			tip.hide();
		}
	}
	
}
