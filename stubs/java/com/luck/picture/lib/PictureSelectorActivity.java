// Small stand-in for the PictureSelector 2.x library, written from this app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * The picker screen: it has no device gallery, so it answers at once with the files the setting
 * chapifa.media names (comma-separated paths), at most maxSelectNum of them, as media of the
 * requested kind; with none it answers RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mimeType = getIntent().getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        int max = getIntent().getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, Integer.MAX_VALUE);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        String setting = System.getProperty("chapifa.media", "");
        for (String path : setting.split(",")) {
            if (!path.trim().isEmpty() && picked.size() < max) {
                LocalMedia media = new LocalMedia();
                media.setPath(path.trim());
                media.setMimeType(mimeType);
                picked.add(media);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }
}
