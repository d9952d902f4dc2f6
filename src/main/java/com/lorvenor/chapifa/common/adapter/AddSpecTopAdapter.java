/*
 * Binds each spec group to its row and rebuilds that group's value rows by hand on every bind, so
 * the rows match the group's current isShow, isType and spec_values. Group-level taps on the check
 * box, expand and edit controls go through the base adapter's child-click mechanism. Value taps go
 * to the OnSpecValueClickListener as a pair of group position and value index. Nothing here
 * changes the model, so a tap shows on screen only after the data is changed and the group is
 * bound again.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.List;

/**
 * One spec group of AddSpecActivity: its check box (mCheckBox), expand (relzhangkai) and edit
 * (relBianJi) buttons as child clicks, and, when expanded, a row per value whose tap toggles it
 * (onValueClick) and whose picture picks a spec image (onImageClick).
 */
public class AddSpecTopAdapter extends BaseQuickAdapter<SpceModel.DataBean, BaseViewHolder> {

    /** Taps inside a group's value rows. */
    public interface OnSpecValueClickListener {
        void onValueClick(int position, int childPosition);

        void onImageClick(int position, int childPosition);
    }

    /**
     * Used to create the value rows' views and to read the screen density for the picture size.
     */
    private final Context context;
    private OnSpecValueClickListener onSpecValueClickListener;

    public AddSpecTopAdapter(int layoutResId, List<SpceModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnSpecValueClickListener(OnSpecValueClickListener listener) {
        this.onSpecValueClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpceModel.DataBean item) {
        // Read once per bind and captured by the value-row listeners below, so the position they
        // report is the one the group had when it was last bound.
        final int position = helper.getAdapterPosition();
        ((CheckBox) helper.getView(R.id.mCheckBox)).setChecked(item.isType());
        helper.setText(R.id.tv_spec_name, item.getSpec_name());
        helper.setText(R.id.tv_zhankai, item.isShow() ? "收起" : "展开");
        helper.addOnClickListener(R.id.mCheckBox);
        helper.addOnClickListener(R.id.relzhangkai);
        helper.addOnClickListener(R.id.relBianJi);
        LinearLayout values = helper.getView(R.id.ly_values);
        // Holders are recycled, so the container is cleared before refilling; without it a reused
        // holder would keep the previous group's rows and then add this group's rows after them.
        values.removeAllViews();
        // Rows are still built below while the group is collapsed; only the container's visibility
        // follows isShow.
        values.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        List<SpceModel.DataBean.SpecValuesBean> specValues = item.getSpec_values();
        // A group with no value list keeps its header bound and an empty container, because the
        // container was cleared above.
        if (specValues == null) {
            return;
        }
        for (int i = 0; i < specValues.size(); i++) {
            // A final copy of the loop index, so each anonymous listener reports its own row's
            // index rather than the loop variable.
            final int child = i;
            SpceModel.DataBean.SpecValuesBean value = specValues.get(i);
            LinearLayout row = new LinearLayout(context);
            TextView name = new TextView(context);
            // The box prefix follows the value's own isType flag, so the text shows whether that
            // value is currently selected.
            name.setText((value.isType() ? "☑ " : "☐ ") + value.getSpec_value());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; taps are ignored until setOnSpecValueClickListener
                    // has been called.
                    if (onSpecValueClickListener != null) {
                        onSpecValueClickListener.onValueClick(position, child);
                    }
                }
            });
            ImageView image = new ImageView(context);
            // Converts 40 dp to pixels by the screen density: at density 2.0 the picture is 80 ×
            // 80 px, at 3.0 it is 120 × 120 px.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setImageResource(R.drawable.ic_approve_upload);
            // The upload icon set above stays when spec_image is null or empty; otherwise the
            // loaded picture replaces it.
            if (value.getSpec_image() != null && !value.getSpec_image().isEmpty()) {
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(value.getSpec_image()), image);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSpecValueClickListener != null) {
                        onSpecValueClickListener.onImageClick(position, child);
                    }
                }
            });
            row.addView(name);
            row.addView(image);
            values.addView(row);
        }
    }
}
