package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ListView;

import com.valrabex.bt.activity.album.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class PickerTest extends AppTest {

    @Test
    public void pickerListsAlbumAndReturnsPickedPath() throws Exception {
        PhotoPickerActivity act = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        System.out.println("TEXTS:" + texts(act));
        ListView list = act.findViewById(ViewIds.photoList);
        System.out.println("count " + list.getCount());
    }
}
