/*
 * When the second report reason becomes checked, the first and third are cleared. Their listeners
 * then receive false and do nothing, so the change stops there.
 */
package com.valrabex.bt.activity.setting;

import android.widget.CompoundButton;

class ReportSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ReportAct reportAct;

    ReportSecondCheckListener(ReportAct reportAct) {
        this.reportAct = reportAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reportAct.reasonRadio1.setChecked(false);
            reportAct.reasonRadio3.setChecked(false);
        }
    }

}
