/*
 * Abstract base for HTTP list fragments whose subclasses pull the ComUser entries out of each
 * result.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.bean.community.ComUser;

import java.util.List;

public abstract class ComUserListBaseFra<T> extends BtHttpFrameXlvFragment<T> {

    protected abstract List<? extends ComUser> getUserList(T valueResult);

}
