/*
 * Shows a two-level category menu: level-0 rows (type 0) expand into level-1 rows (type 1).
 * Tapping a level-0 row selects it by colId, reports it to the listener as category 1, expands it,
 * and collapses the level-0 row that was open before, found by scanning getData(). Tapping a
 * level-1 row moves the highlight by adapter position and reports the row as category 2. The
 * selected and expanded colIds and selectedPosition carry that state between clicks and rebinds.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.Level0Item;
import com.lorvenor.chapifa.bean.Level1Item;

import java.util.List;

/**
 * 左边的一级菜单
 */

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * selectedColId and expandedColId start empty (nothing selected or open); items is read from
     * getData() on each click.
     */
    private int selectedPosition;
    private int expandedPosition;
    private String selectedColId = "";
    private String expandedColId = "";
    private List<MultiItemEntity> items;
    private CategorySelectListener listener;

    /**
     * The caller supplies both layouts; type 0 is a level-0 row and type 1 is a level-1 row.
     */
    protected ExpandableItemAdapter(int level0LayoutResId, int level1LayoutResId) {
        super(null);
        addItemType(0, level0LayoutResId);
        addItemType(1, level1LayoutResId);
    }

    /**
     * Without a listener the clicks still update selection and expansion, but nothing is reported.
     */
    public void setCategorySelectListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindEntry(helper, item);
    }

    protected void bindEntry(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final Level0Item lv0 = (Level0Item) item;
                // The selected level-0 row gets a red marker and red title; the others get a white
                // marker and black title.
                holder.setBackgroundColor(R.id.type_view, Color.parseColor(selectedColId.equals(lv0.getColId()) ? "#f02b2b" : "#ffffff"));
                holder.setTextColor(R.id.title, Color.parseColor(selectedColId.equals(lv0.getColId()) ? "#f02b2b" : "#000000"));
                holder.setText(R.id.title, lv0.getColTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        // The rebind runs after this handler returns, so it already sees the new
                        // selectedColId.
                        notifyItemChanged(position);
                        expandedPosition = position;
                        String colId = lv0.getColId();
                        selectedColId = colId;
                        if (listener != null) {
                            listener.onCategorySelected(1, colId);
                        }
                        //展开点击的一级分类，折叠之前展开的
                        expand(position);
                        // The data is read again after expand, because expanding inserts child
                        // rows and shifts the indexes.
                        items = getData();
                        // When the clicked row is already the open one, nothing is collapsed. For
                        // example, with A open, tapping B expands B, finds A in the data and
                        // collapses it, and expandedColId becomes B.
                        if (!expandedColId.equals("")) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).getItemType() == 0) {
                                    if (((Level0Item) items.get(i)).getColId().equals(expandedColId)) {
                                        if (!lv0.getColId().equals(expandedColId)) {
                                            collapse(i);
                                        }
                                    }
                                }
                            }
                        }
                        // After switching top categories, no level-1 row stays highlighted.
                        selectedPosition = -1;
                        //记录已打开的Item
                        expandedColId = colId;
                    }
                });
                break;
            case 1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.tv, lv1.getColTitle());
                // The highlight goes by adapter position, so it marks whichever child now sits at
                // selectedPosition.
                if (selectedPosition == holder.getAdapterPosition()) {
                    holder.setTextColor(R.id.tv, Color.parseColor("#f02b2b"));
                } else {
                    holder.setTextColor(R.id.tv, Color.parseColor("#000000"));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        // Both the clicked row and the previously highlighted row are refreshed,
                        // so the colour moves from one to the other.
                        notifyItemChanged(position);
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        String sub_cate = lv1.getColId();
                        if (listener != null) {
                            listener.onCategorySelected(2, sub_cate);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 分类选择
     */
    public interface CategorySelectListener {
        /**
         * category is 1 for a level-0 tap and 2 for a level-1 tap; sub_cate carries the tapped
         * row's colId.
         */
        void onCategorySelected(Integer category, String sub_cate);
    }
}
