package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrabex.bt.activity.album.PhotoClipActivity;
import com.valrabex.bt.activity.album.PhotoClipPickerActivity;
import com.valrabex.bt.activity.album.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

public class PickerTest extends AppTest {

    /** Adds a small picture to the MediaStore (Robolectric's media provider) and writes it where the store says. */
    static String albumPhoto() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "roll.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.BUCKET_ID, "b1");
        // The provider picks the file path; it is read back from the DATA column.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // A 60 by 40 red picture is stored as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The store gives only a path, so its folders may not exist yet.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /** The grid cell of the album's n-th item (0 is the camera cell). */
    static View cell(Activity album, int n) {
        ListView list = album.findViewById(ViewIds.photoList);
        // Rows hold 3 cells and start at list child 1: n = 1 is child 1, cell 1; n = 4 is child 2,
        // cell 1.
        ViewGroup row = (ViewGroup) list.getChildAt(1 + n / 3);
        return row.getChildAt(n % 3);
    }

    @Test
    public void clipPickerPicksAlbumPhotoClipsAndReturnsIt() throws Exception {
        albumPhoto();
        // A clipHeightRatio of 0.5 makes the clip half as high as it is wide.
        ActivityController<PhotoClipPickerActivity> picker = Robolectric.buildActivity(PhotoClipPickerActivity.class,
                new Intent().putExtra("clipHeightRatio", 0.5f)).setup();
        cell(picker.get(), 1).performClick();
        ShadowActivity.IntentForResult clip = shadowOf(picker.get()).getNextStartedActivityForResult();
        PhotoClipActivity clipAct = Robolectric.buildActivity(PhotoClipActivity.class, clip.intent).setup().get();
        clipAct.findViewById(ViewIds.confirm).performClick();
        shadowOf(picker.get()).receiveResult(clip.intent, shadowOf(clipAct).getResultCode(),
                shadowOf(clipAct).getResultIntent());
        assertTrue(picker.get().isFinishing());
        // the clip is screen-wide and half as high
        Bitmap out = BitmapFactory.decodeFile(shadowOf(picker.get()).getResultIntent().getStringExtra("avatarPath"));
        assertEquals(320, out.getWidth());
        // 320 × 0.5 = 160.
        assertEquals(160, out.getHeight());
    }

    @Test
    public void pickerReturnsAlbumPathOrCameraShot() throws Exception {
        String photo = albumPhoto();
        PhotoPickerActivity album = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        cell(album, 1).performClick();
        // Tapping an album cell returns that photo's path at once.
        assertEquals(photo, shadowOf(album).getResultIntent().getStringExtra("photoPath"));

        // the camera cell shoots into the path given; a cancelled shot keeps the album open
        String shot = RuntimeEnvironment.getApplication().getCacheDir() + "/shot.jpg";
        PhotoPickerActivity camera = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent().putExtra("cameraPhotoPath", shot)).setup().get();
        cell(camera, 0).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(Uri.fromFile(new File(shot)), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Only RESULT_OK returns the shot's path; a cancel leaves the picker open.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertFalse(camera.isFinishing());
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(shot, shadowOf(camera).getResultIntent().getStringExtra("photoPath"));
    }
}
