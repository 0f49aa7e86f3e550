/*
 * When the first report reason becomes checked, the second and third are cleared. Their listeners
 * then receive false and do nothing, so the change stops there.
 */
package com.valrabex.bt.activity.setting;

import android.widget.CompoundButton;

class ReportFirstCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ReportAct reportAct;

    ReportFirstCheckListener(ReportAct reportAct) {
        this.reportAct = reportAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reportAct.reasonRadio2.setChecked(false);
            reportAct.reasonRadio3.setChecked(false);
        }
    }

}
