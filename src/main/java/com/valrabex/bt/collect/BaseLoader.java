/*
 * Base for singleton loaders that hold listeners of type T, send HTTP requests through one lazily
 * created task manager keyed by integer ids, and deliver items of type K through one reusable task
 * per local id on a handler. Subclasses start requests with sendRequest and pass items to
 * loadData; destroy cancels requests, clears listeners and drops queued deliveries in one step.
 */
package com.valrabex.bt.collect;

import android.os.Handler;

import com.rentalor.http.manager.HttpTaskManager;
import com.rentalor.http.request.HttpRequest;
import com.valrabex.lib.http.HttpCallback;
import com.rentalor.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseLoader<T, K> {

    /**
     * Duplicates are allowed; a listener added twice is still in the list once after one removal.
     */
    LinkedList<T> listeners = new LinkedList<T>();

    Map callbackMap;

    private Handler handler;

    private HttpTaskManager taskManager;

    protected BaseLoader(){

    }

    /**
     * Returns false before any request has created the manager, and does not create one.
     */
    protected boolean isRequestRunning(int requestId){
        return taskManager == null ? false : taskManager.isRunning(requestId);
    }

    protected boolean sendRequest(int requestId, HttpRequest request, HttpCallback< ? > callback){
        return getTaskManager().execute(requestId, request, false, callback);
    }

    public boolean addListener(T listener){
        return listeners.add(listener);
    }

    protected void cancelRequest(int requestId){
        if (taskManager != null) taskManager.cancel(requestId);
    }

    public boolean removeListener(T listener){
        return listeners.remove(listener);
    }

    public void cancel(){
        cancelTasks();
    }

    protected void destroy(){
        cancelTasks();
        clearListeners();
        cancelPendingCallbacks();
    }

    protected void clearListeners(){
        listeners.clear();
    }

    protected HttpTaskManager getTaskManager(){
        if (taskManager == null) taskManager = new HttpTaskManager();
        return taskManager;
    }

    protected void cancelTasks(){
        if (taskManager != null) taskManager.cancelAll();
    }

    private void ensureInitialized(){
        if (callbackMap == null) callbackMap = new HashMap();
        // The no-argument Handler binds to the looper of the thread that first calls loadData, so
        // async deliveries run there.
        if (handler == null) handler = new Handler();
    }

    private void cancelPendingCallbacks(){
        if (callbackMap == null || callbackMap.size() == 0) return;
        Iterator iterator = callbackMap.values().iterator();
        Runnable task ;
        while (iterator.hasNext()){
            task = (Runnable)iterator.next();
            handler.removeCallbacks(task);
        }
        callbackMap.clear();
    }

    protected abstract void onDataLoaded(List<T> listeners, K item);

    public void loadData(boolean async, String localId, K item){
        ensureInitialized();
        String targetId = StringUtils.filterNull(localId);
        LoadTask loadTask = (LoadTask) callbackMap.get(targetId);
        if (loadTask == null){
            loadTask = new LoadTask(this, targetId);
            callbackMap.put(targetId, loadTask);
        }else{
            // Removing the queued post coalesces calls: two loadData calls for one id before the
            // handler runs deliver only the second item, once.
            handler.removeCallbacks(loadTask);
        }
        loadTask.setData(item);
        if (async){
            handler.post(loadTask);
        }else{
            loadTask.run();
        }
    }
}
