package com.valrabex.bt;

import com.valrabex.bt.activity.main.MainAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class JaProbeTest extends AppTest {
    @Test
    public void probe() {
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        waitFor(() -> server.lastRequest("recommend/index") != null);
        try { waitFor(() -> texts(c.get()).contains("收纳")); } catch (AssertionError e) { System.out.println("TIMEOUT"); }
        System.out.println("TEXTS:\n" + texts(c.get()));
    }
}
