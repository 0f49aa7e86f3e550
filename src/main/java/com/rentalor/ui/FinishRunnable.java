package com.rentalor.ui;

class FinishRunnable implements Runnable {
    final SoftInputHelper owner;

    FinishRunnable(SoftInputHelper helper) {
        this.owner = helper;
    }

    public void run() {
        this.owner.finishing = false;
        if(!this.owner.activity.isFinishing()) {
            this.owner.activity.finish();
        }

    }
}
