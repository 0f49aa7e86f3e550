/*
 * Deprecated abstract Activity base whose onCreate only calls the Activity version, adding
 * nothing.
 */
package com.valrabex.lib.zsns;

import android.app.Activity;
import android.os.Bundle;

@Deprecated
public abstract class Test extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
