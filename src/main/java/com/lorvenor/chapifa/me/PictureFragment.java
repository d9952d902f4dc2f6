/*
 * Shows one picture from a serialized list of media entries, picked by the position argument.
 * newInstance stores the list, position and type in the arguments, and initView reads them back
 * when it builds the view.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.ArrayList;

/**
 * One page of CompileBabyActivity's media pager: the picture at the given position of the list,
 * or the cover of the video entry.
 */
public class PictureFragment extends BaseFragment {

    /**
     * The caller decides the index; initView does not clamp it.
     */
    public static PictureFragment newInstance(ArrayList<PiclistBean> list, int position, int type) {
        PictureFragment fragment = new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture;
    }

    @Override
    protected void initView(View view) {
        ArrayList<PiclistBean> list = (ArrayList<PiclistBean>) getArguments().getSerializable("list");
        int position = getArguments().getInt("position");
        // A missing list or a position past the end leaves the image view blank.
        if (list == null || position >= list.size()) {
            return;
        }
        PiclistBean bean = list.get(position);
        // Media type 0 uses the full image URL and any other type uses the thumbnail URL. Either
        // one is passed through ImageUrlUtils before loading.
        String url = bean.getMediaType() == 0 ? bean.getImg_url() : bean.getThumb_url();
        ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(url), (ImageView) view.findViewById(R.id.iv_picture));
    }
}
