/*
 * Subclass of the push message body that only adds a serialization version identifier.
 */
package com.valrabex.bt.push;

public class MiPushEntity extends MiPushMsg {


    private static final long serialVersionUID = 760446984184115630L;

}
