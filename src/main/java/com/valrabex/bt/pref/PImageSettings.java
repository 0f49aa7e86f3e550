/*
 * Keeps image-feature preferences in the store named "pimage". Sticker packages and subjects are
 * saved as whole serialized objects, alongside two boolean flags that both default to true.
 */
package com.valrabex.bt.pref;

import android.content.Context;

import com.rentalor.prefs.PrefsStore;
import com.valrabex.bt.bean.pimage.PImageSubject;
import com.valrabex.bt.bean.pimage.StickerPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 程序偏好
 */
public class PImageSettings {

    private PrefsStore prefs;

    public PImageSettings(Context context) {
        this.prefs = new PrefsStore(context, "pimage");
    }

    public ArrayList<StickerPackage> getStickerPackageList() {
        // The cast checks only that the stored object is an ArrayList, not the type of its
        // elements.
        return (ArrayList<StickerPackage>) prefs.getObject("stickerPackageList");
    }

    public void setStickerPackageList(ArrayList<StickerPackage> list) {
        prefs.putObject("stickerPackageList", list);
    }

    public void setSubjects(List<PImageSubject> subjects) {
        // The cast lets putObject accept the list. It throws at run time if the given List
        // implementation is not Serializable.
        prefs.putObject("subjects", (Serializable) subjects);
    }

    public void setShareWeixin(boolean isShare) {
        prefs.edit().putBoolean("shareWeixin", isShare).commit();
    }

    public boolean isShareWeixin() {
        return prefs.getBoolean("shareWeixin", true);
    }

    public boolean isFirstPublish() {
        // This returns true until clearFirstPublish has been called once, because the key is
        // absent until then.
        return prefs.getBoolean("isFirstPublish", true);
    }

    public void clearFirstPublish() {
        prefs.edit().putBoolean("isFirstPublish", false).commit();
    }

    public List<PImageSubject> getSubjects() {
        return (List<PImageSubject>) prefs.getObject("subjects");
    }
}
