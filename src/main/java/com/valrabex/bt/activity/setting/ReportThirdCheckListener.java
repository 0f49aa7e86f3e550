/*
 * When the third report reason becomes checked, the first and second are cleared. Their listeners
 * then receive false and do nothing, so the change stops there.
 */
package com.valrabex.bt.activity.setting;

import android.widget.CompoundButton;

class ReportThirdCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ReportAct reportAct;

    ReportThirdCheckListener(ReportAct reportAct) {
        this.reportAct = reportAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reportAct.reasonRadio1.setChecked(false);
            reportAct.reasonRadio2.setChecked(false);
        }
    }

}
