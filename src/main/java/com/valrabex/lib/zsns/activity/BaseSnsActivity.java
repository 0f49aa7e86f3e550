/*
 * Base activity that stores which social network it serves as an int, where 1 and 2 answer the two
 * type checks. It also gives subclasses a prepare() hook that runs during onCreate.
 */
package com.valrabex.lib.zsns.activity;

import android.os.Bundle;

import com.valrabex.lib.activity.JzydActivity;

public abstract class BaseSnsActivity extends JzydActivity {

    private int snsType;

    protected void setSnsType(int snsType) {
        this.snsType = snsType;
    }
    
    protected boolean isSinaType() {
        return snsType == 1;
    }
    
    protected boolean isQqType() {
        return snsType == 2;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate so subclasses can do setup there; the default does
        // nothing.
        prepare();
    }
    
    protected void prepare() {
    }

}
