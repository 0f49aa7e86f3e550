package com.valrabex.bt.theme;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StyleRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用会话的日间/夜间主题: 保存当前模式,给页面和对话框套用对应主题,
 * 切换时通知已注册的ActionListener。
 */
public class AppSessionHolder {

	private static AppSessionHolder instance;

	private final List<ActionListener> listeners = new ArrayList<ActionListener>();

	private final List<Activity> activities = new ArrayList<Activity>();

	private final List<WeakReference<Dialog>> dialogs = new ArrayList<WeakReference<Dialog>>();

	private AppSessionHolder() {
	}

	public static AppSessionHolder getInstance() {
		if (instance == null) {
			instance = new AppSessionHolder();
		}
		return instance;
	}

	public boolean isNightMode() {
		return BtApp.getAppSettings().isNightTheme();
	}

	/** 当前模式对应的主题style */
	private int getThemeId() {
		return isNightMode() ? StyleRes.AppTheme_Night : StyleRes.AppTheme;
	}

	public void setNightMode(boolean night) {
		if (night != isNightMode()) {
			BtApp.getAppSettings().setNightTheme(night);
			notifyThemeChanged();
		}
	}

	/** 日间/夜间互换,当前页面立即套用新主题 */
	public void toggle(Activity activity) {
		BtApp.getAppSettings().setNightTheme(!isNightMode());
		applyTheme(activity);
		notifyThemeChanged();
	}

	/** 页面套用当前模式的主题 */
	public void applyTheme(Activity activity) {
		activity.setTheme(getThemeId());
	}

	/** 页面加入会话: 套用当前主题,之后切换时跟着换 */
	public void attach(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
		applyTheme(activity);
	}

	public void detach(Activity activity) {
		activities.remove(activity);
	}

	/** 对话框跟随夜间模式(夜间时加一层暗色前景) */
	public void addDialog(Dialog dialog) {
		dialogs.add(new WeakReference<Dialog>(dialog));
		applyForeground(dialog);
	}

	public void register(ActionListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(ActionListener listener) {
		listeners.remove(listener);
	}

	private void applyForeground(Dialog dialog) {
		if (dialog.getWindow() == null) {
			return;
		}
		View decor = dialog.getWindow().getDecorView();
		decor.setForeground(isNightMode() ? decor.getResources().getDrawable(DrawableRes.night_foreground) : null);
	}

	private void notifyThemeChanged() {
		int themeId = getThemeId();
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.setTheme(themeId);
		}
		Iterator<WeakReference<Dialog>> it = dialogs.iterator();
		while (it.hasNext()) {
			Dialog dialog = it.next().get();
			if (dialog == null) {
				it.remove();
			} else {
				applyForeground(dialog);
			}
		}
		for (ActionListener listener : new ArrayList<ActionListener>(listeners)) {
			listener.onThemeChanged(themeId);
		}
	}
}
