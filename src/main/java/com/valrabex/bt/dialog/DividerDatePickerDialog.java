/*
 * Date picker dialog that keeps the soft keyboard hidden when it opens and recolors the platform
 * title divider with the theme's divider color.
 */
package com.valrabex.bt.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.valrabex.bt.AttrRes;
import com.valrabex.bt.theme.ThemeUtils;

public class DividerDatePickerDialog extends DatePickerDialog {

	public DividerDatePickerDialog(Context context, int theme,
			OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, theme, callBack, year, monthOfYear, dayOfMonth);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  
		// The divider is found by the resource name android:id/titleDivider. If it cannot be found
		// or colored, the exception is dropped and the default divider stays.
		try{
		// 得到分割线view对象
		findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(ThemeUtils.getColor(getContext().getTheme(),AttrRes.dividerColor));
		}catch(Exception e){
			
		}
	}
	
    
}
