/*
 * Copies the incoming URL list into an owned ArrayList that the adapter renders directly. The list
 * is changed in place on move-up, delete and gallery picks, and the whole adapter is refreshed
 * after each change. Request code 188 links the add button to onActivityResult. The save button
 * broadcasts the list as it stands and closes the screen, so the order at that moment is the order
 * sent.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.BabyDescriptionAdapter;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edits the product description pictures ("list" extra of image URLs) through
 * BabyDescriptionAdapter: add from the gallery, move up, delete; 完成 sends them back as the
 * "com.cn.chadianwnag.babyDesc" broadcast (babyList), where CompileBabyActivity uploads new ones.
 */
public class CompileBabyDescriptionActivity extends BaseActivity {

    /**
     * Shared by reference with the adapter, so a change here only shows after
     * notifyDataSetChanged.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private BabyDescriptionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compile_baby_description;
    }

    @Override
    protected String getTitleText() {
        return "商品描述";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Unchecked cast of the serializable extra; a missing extra leaves the list empty instead
        // of failing.
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null) {
            images.addAll(list);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BabyDescriptionAdapter(R.layout.item_baby_description, images, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvShangYi:
                        // The first row has nothing above it, so moving it up does nothing; e.g.
                        // position 2 swaps with 1.
                        if (position > 0) {
                            Collections.swap(images, position, position - 1);
                        }
                        break;
                    case R.id.tvShanchu:
                        images.remove(position);
                        break;
                }
                // Runs for every child click, including one that changed nothing.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 188 must match the request code checked in onActivityResult, or picked images
                // are never added.
                PictureUtils.openGallery(CompileBabyDescriptionActivity.this, PictureMimeType.ofImage(), 9, 2, false, 1, 1, null, 188);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.cn.chadianwnag.babyDesc");
                // New local gallery paths and existing URLs go out mixed in one list, in their
                // current order.
                intent.putStringArrayListExtra("babyList", images);
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Appends picked paths after the existing entries; picking the same file twice
                // adds it twice.
                images.add(media.getPath());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
