package com.valrabex.bt.collect;

import java.util.ArrayList;

/**
 * BaseLoader 的一次分发: 以 targetId 为键挂在 callbackMap 上, 执行时先把自己移出,
 * 再把最新数据分发给当前所有监听(拷贝一份, 回调里增删监听不受影响)
 */
class LoadTask<T, K> implements Runnable {

    private final BaseLoader<T, K> loader;

    private final String targetId;

    private K data;

    LoadTask(BaseLoader<T, K> loader, String targetId) {
        this.loader = loader;
        this.targetId = targetId;
    }

    void setData(K data) {
        this.data = data;
    }

    @Override
    public void run() {
        // The targetId slot is freed before listeners run. A null callbackMap is tolerated and
        // only skips the removal.
        if (loader.callbackMap != null) loader.callbackMap.remove(targetId);
        loader.onDataLoaded(new ArrayList<T>(loader.listeners), data);
    }
}
