package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of review or after-sale pictures. Extras: "previewSelectList" (a
 * Serializable List of LocalMedia), "position" (the picture shown first) and "isShowButton"
 * (accepted; this preview has no extra button). A tap on the picture shows the next one, wrapping
 * around; the counter reads "n/total".
 */
public class PicturePreviewActivity extends BaseActivity {
    private final List<LocalMedia> pictures = new ArrayList<>();
    private int position;
    private ImageView pictureImage;
    private TextView indexText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        Object list = getIntent().getSerializableExtra("previewSelectList");
        if (list instanceof List) {
            pictures.addAll((List<LocalMedia>) list);
        }
        position = getIntent().getIntExtra("position", 0);
        pictureImage = findViewById(R.id.iv_preview);
        indexText = findViewById(R.id.tv_index);
        pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pictures.isEmpty()) {
                    position = (position + 1) % pictures.size();
                    show();
                }
            }
        });
        show();
    }

    private void show() {
        if (pictures.isEmpty()) {
            indexText.setText("0/0");
            return;
        }
        if (position < 0 || position >= pictures.size()) {
            position = 0;
        }
        LocalMedia media = pictures.get(position);
        ImageLoader.load(this, media.getPath(), pictureImage);
        indexText.setText((position + 1) + "/" + pictures.size());
    }
}
