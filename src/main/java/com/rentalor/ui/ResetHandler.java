package com.rentalor.ui;

import android.os.Handler;
import android.os.Message;

class ResetHandler extends Handler {
    final DoubleBackHelper owner;

    ResetHandler(DoubleBackHelper helper) {
        super();
        this.owner = helper;
    }

    public void handleMessage(Message message) {
        if(message.what == 1) {
            this.owner.pressed = false;
        }

    }
}
