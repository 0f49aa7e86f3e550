package com.rentalor.ui;

class ResetAndRunRunnable implements Runnable {
    final SoftInputHelper owner;
    final Runnable action;

    ResetAndRunRunnable(SoftInputHelper helper, Runnable runnable) {
        this.owner = helper;
        this.action = runnable;
    }

    public void run() {
        this.owner.finishing = false;
        if(!this.owner.activity.isFinishing()) {
            this.action.run();
        }

    }
}
