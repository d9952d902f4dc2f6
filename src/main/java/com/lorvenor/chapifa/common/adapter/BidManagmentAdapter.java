/*
 * Binds editable price tiers, one row per tier with a price field and a minimum-quantity field.
 * Each row's text watchers write typed values back into that row's bean and then rebuild the tier
 * descriptions for the whole list. The descriptions are stored on the beans and also pushed into
 * any tv_pre view that is currently laid out. All rows share one pair of fields recording the last
 * focused field and row, so a rebound row can take focus again. The isActivity flag switches every
 * read and write between the activity price and the regular price.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter;

import java.util.List;

/**
 * 管理出货价格的适配器
 */
public class BidManagmentAdapter extends BaseQuickAdapter<BidManagmentBean, BaseViewHolder> {

    /**
     * Together with a layout position above 0, this controls whether a row's delete button is
     * shown.
     */
    private final boolean canDelete;
    /**
     * This is shared by all rows; 0 means no field has been recorded yet. It is set by both focus
     * listeners and by the quantity watcher.
     */
    private int lastFocusType = 0;  //1起订量、2出货价
    /**
     * Layout position of the row whose field last took focus, compared with each row's position
     * when it is bound.
     */
    private int lastFocusPosition;
    /**
     * Chooses whether getActivityprice/setActivityprice or getPrice/setPrice is used, and whether
     * the original-price line is shown.
     */
    private final boolean isActivity;  //是否编辑活动价

    public BidManagmentAdapter(List<BidManagmentBean> beans, boolean canDelete, boolean isActivity) {
        super(R.layout.item_bid, beans);
        this.canDelete = canDelete;
        this.isActivity = isActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BidManagmentBean item) {
        // The label is 1-based, so the row at position 0 reads "区间1".
        holder.setText(R.id.btn_num, "区间" + (holder.getLayoutPosition() + 1));

        TextView tv_pre = holder.getView(R.id.tv_pre);


        // ✅ 价格
        EditText editPrice = holder.getView(R.id.edit_price);
        // The listener is replaced on every bind, so it always records this holder's current
        // position.
        editPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusType = 2;
                    lastFocusPosition = holder.getLayoutPosition();
                }
            }
        });

        // Recycled views keep the watcher from the previous bind in their tag. It must be removed
        // before setText below, or that call would fire it and write into the previously bound
        // bean.
        if (editPrice.getTag() instanceof TextWatcher) {
            editPrice.removeTextChangedListener((TextWatcher) editPrice.getTag());
        }

        // A zero price is shown only as a hint with an empty field, so the user types into a blank
        // field. Any other value is filled in with the cursor placed at the end.
        String priceText = PriceFormatter.format(isActivity ? item.getActivityprice() : item.getPrice()) ;
        if (Double.valueOf(priceText) == 0) {
            editPrice.setHint(priceText);
            editPrice.setText("");
        } else {
            editPrice.setText(priceText);
            editPrice.setSelection(priceText.length());
            // 如果上次焦点在本行的价格输入框，重新请求价格输入框获得焦点
            if (lastFocusType == 2 && holder.getLayoutPosition() == lastFocusPosition) {
                // This restores focus to the price field the user was last in when the row is
                // rebound.
                editPrice.requestFocus();
            }
        }

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 0. Text that cannot be parsed, such as a lone ".",
                // returns without touching the bean.
                String price = TextUtils.isEmpty(s.toString().trim()) ? "0" : s.toString().trim();
                double value;
                try {
                    value = Double.valueOf(price);
                } catch (NumberFormatException e) {
                    return;
                }
                if (isActivity) {
                    item.setActivityprice(value);
                } else {
                    item.setPrice(value);
                }
                // 更新区间描述
                updatePriceTier(item, holder.getLayoutPosition(), holder.getView(R.id.tv_pre));
            }
        };

        // The watcher is kept in the tag so the next bind of this view can detach it.
        editPrice.addTextChangedListener(priceWatcher);
        editPrice.setTag(priceWatcher);

        // ✅ 起订量
        EditText editCount = holder.getView(R.id.edit_count);
        editCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusType = 1;
                    lastFocusPosition = holder.getLayoutPosition();
                }
            }
        });
        if (editCount.getTag() instanceof TextWatcher) {
            editCount.removeTextChangedListener((TextWatcher) editCount.getTag());
        }
        int min_buycount = item.getMin_buycount();
        // As with price, a quantity of 0 shows as hint "0" over an empty field.
        if (item.getMin_buycount() == 0) {
            editCount.setHint(min_buycount + "");
            editCount.setText("");
        } else {
            editCount.setText(min_buycount + "");
            editCount.setSelection(String.valueOf(min_buycount).length());
            // 如果上次焦点在本行的起订量输入框，重新请求起订量输入框获得焦点
            if (lastFocusType == 1 && holder.getLayoutPosition() == lastFocusPosition) {
                editCount.requestFocus();
            }
        }

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing here records the focus even when no focus event came first.
                lastFocusType = 1;
                lastFocusPosition = holder.getLayoutPosition();
                String value = s.toString().trim();
                // 起订量不为空时更新区间描述
                if (!TextUtils.isEmpty(value)) {
                    try {
                        item.setMin_buycount(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    updatePriceTier(item, holder.getLayoutPosition(), holder.getView(R.id.tv_pre));
                }
            }
        };

        editCount.addTextChangedListener(countWatcher);
        editCount.setTag(countWatcher);

        // This shows the description stored on the bean; the watchers and updateTierView overwrite
        // it as values change.
        tv_pre.setText(item.getDesc());
        // 原价显示
        TextView tv = holder.getView(R.id.tv_original_price);
        // In activity mode the regular price is shown as the original price, e.g. "原价¥" followed
        // by the formatted price.
        if (isActivity) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("原价¥" + PriceFormatter.format(item.getPrice()));
        } else {
            tv.setVisibility(View.GONE);
        }


        // ✅ 删除按钮
        holder.setGone(R.id.tv_delete, !(holder.getLayoutPosition() == 0) && canDelete);
        // setGone's flag means visible, so the delete button shows only on rows after the first
        // and only when canDelete is set. Its taps go to the owner's child click listener.
        holder.addOnClickListener(R.id.tv_delete);
    }

    /**
     * 价格或数量变化时调用
     */
    private void updatePriceTier(BidManagmentBean beans, int pos, TextView tv_pre) {
        // The bean's own current value is passed on as the override price for this row.
        double price;
        if (isActivity){
            price = beans.getActivityprice();
        }else {
            price = beans.getPrice();
        }
        int count = beans.getMin_buycount();
        // A count of 0 means the tier is not filled in, so nothing is rebuilt.
        if (price >= 0 && count > 0) {
            updateTierView(getData(), pos, tv_pre, price);
        }
    }

    /**
     * 适用于外部知道全部数据时，统一更新 Desc 描述（不需要 position）
     */
    public void updateTierDescriptions(List<BidManagmentBean> beans) {
        // A null or empty list does nothing, and notifyDataSetChanged is not called.
        if (beans == null || beans.size() <= 0) {
            return;
        }
        int size = beans.size();

        // Each pass rebuilds the descriptions from the whole list; i is only used by the check at
        // the end. Lists longer than three rows get no descriptions.
        for (int i = 0; i < beans.size(); i++) {
            int count;
            double price;
            // Example: counts 10, 50, 100 with prices 5.0, 4.5, 4.0 give "10-49单价：5.0元",
            // "50-99单价：4.5元" and "≥100单价：4.0元".
            if (size == 3) {
                BidManagmentBean bean0 = beans.get(0);
                double p0 = isActivity ? bean0.getActivityprice() : bean0.getPrice();
                int c0 = bean0.getMin_buycount();

                BidManagmentBean bean1 = beans.get(1);
                double p1 = isActivity ? bean1.getActivityprice() : bean1.getPrice();
                int c1 = bean1.getMin_buycount();

                BidManagmentBean bean2 = beans.get(2);
                double p2 = isActivity ? bean2.getActivityprice() : bean2.getPrice();
                int c2 = bean2.getMin_buycount();

                // ✅ 更新三个 tier
                if (c0 > 0 && c1 > c0) {
                    String desc = c0 + "-" + (c1 - 1) + "单价：" + p0 + "元";
                    bean0.setDesc(desc);
                }
                if (c1 > 0 && c1 < c2) {
                    String desc = c1 + "-" + (c2 - 1) + "单价：" + p1 + "元";
                    bean1.setDesc(desc);
                }
                // The last tier is written only when all three counts are strictly ascending.
                if (c2 > 0 && c2 > c1 && c1 > c0) {
                    String desc = "≥" + c2 + "单价：" + p2 + "元";
                    bean2.setDesc(desc);
                }

            } else if (size == 2) {
                BidManagmentBean bean0 = beans.get(0);
                double p0 = isActivity ? bean0.getActivityprice() : bean0.getPrice();
                int c0 = bean0.getMin_buycount();

                BidManagmentBean bean1 = beans.get(1);
                double p1 = isActivity ? bean1.getActivityprice() : bean1.getPrice();
                int c1 = bean1.getMin_buycount();

                // ✅ 更新两个 tier
                if (c0 > 0 && c1 > c0) {
                    String desc = c0 + "-" + (c1 - 1) + "单价：" + p0 + "元";
                    bean0.setDesc(desc);
                }
                // With two rows, the second tier is open-ended from its own count.
                if (c1 > 0 && c1 > c0) {
                    String desc = "≥" + c1 + "单价：" + p1 + "元";
                    bean1.setDesc(desc);
                }

            } else if (size == 1) {
                BidManagmentBean bean0 = beans.get(0);
                double p0 = isActivity ? bean0.getActivityprice() : bean0.getPrice();
                int c0 = bean0.getMin_buycount();


                // ✅ 更新一个 tier
                if (c0 > 0) {
                    String desc = "≥" + c0 + "单价：" + p0 + "元";
                    bean0.setDesc(desc);
                }
            }

            // The check reads the field this adapter edits. It stops at the first row
            // with count 0 or price 0. notifyDataSetChanged runs once for each row that passes
            // before that point.
            BidManagmentBean currentItem = beans.get(i);
            count = currentItem.getMin_buycount();
            price = isActivity ? currentItem.getActivityprice() : currentItem.getPrice();
            if (count == 0 || price == 0) {
                return;  //任意一组未填写时，不刷新列表
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only the row at pos uses the price passed in. Other rows use the field this adapter edits.
     * Descriptions are written to the beans and also to any tv_pre currently found for that
     * row.
     */
    public void updateTierView(List<BidManagmentBean> beans, int pos, TextView tv_pre, double activityPrice) {
        // A null or empty list does nothing.
        if (beans == null || beans.size() <= 0) {
            return;
        }
        int size = beans.size();

        if (size == 3) {
            BidManagmentBean bean0 = beans.get(0);
            // The row being edited uses the passed price, which can be newer than its bean. Other
            // rows read the bean field that isActivity selects.
            double p0 = pos == 0 ? activityPrice : (isActivity ? bean0.getActivityprice() : bean0.getPrice());
            int c0 = bean0.getMin_buycount();

            BidManagmentBean bean1 = beans.get(1);
            double p1 = pos == 1 ? activityPrice : (isActivity ? bean1.getActivityprice() : bean1.getPrice());
            int c1 = bean1.getMin_buycount();

            BidManagmentBean bean2 = beans.get(2);
            double p2 = pos == 2 ? activityPrice : (isActivity ? bean2.getActivityprice() : bean2.getPrice());
            int c2 = bean2.getMin_buycount();

            // 区间0
            if (c0 > 0 && c1 > c0) {
                String desc = c0 + "-" + (c1 - 1) + "单价：" + p0 + "元";
                bean0.setDesc(desc);
                // 更新 UI
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }

            // 区间1
            if (c1 > 0 && c1 < c2) {
                String desc = c1 + "-" + (c2 - 1) + "单价：" + p1 + "元";
                bean1.setDesc(desc);
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 1, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }

            // 区间2
            if (c2 > 0 && c2 > c1 && c1 > c0) {
                String desc = "≥" + c2 + "单价：" + p2 + "元";
                bean2.setDesc(desc);
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 2, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }

        } else if (size == 2) {
            BidManagmentBean bean0 = beans.get(0);
            double p0 = pos == 0 ? activityPrice : (isActivity ? bean0.getActivityprice() : bean0.getPrice());
            int c0 = bean0.getMin_buycount();

            BidManagmentBean bean1 = beans.get(1);
            double p1 = pos == 1 ? activityPrice : (isActivity ? bean1.getActivityprice() : bean1.getPrice());
            int c1 = bean1.getMin_buycount();

            if (c0 > 0 && c1 > c0) {
                String desc = c0 + "-" + (c1 - 1) + "单价：" + p0 + "元";
                bean0.setDesc(desc);
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }

            if (c1 > 0 && c1 > c0) {
                String desc = "≥" + c1 + "单价：" + p1 + "元";
                bean1.setDesc(desc);
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 1, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }

        } else if (size == 1) {
            BidManagmentBean bean0 = beans.get(0);
            double p0 = pos == 0 ? activityPrice : bean0.getPrice();
            int c0 = bean0.getMin_buycount();

            if (c0 > 0) {
                String desc = "≥" + c0 + "单价：" + p0 + "元";
                bean0.setDesc(desc);
                TextView view = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_pre);
                if (view != null) view.setText(desc);
            }
        }
    }

}
