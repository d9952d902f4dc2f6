/*
 * Shows each SKU of a product with its spec, price, storage and an editable buy count. A row is
 * greyed and its +/- taps are detached when storage is empty, zero or below minBuyCount. Each bind
 * replaces the count field's TextWatcher, which is kept in the view's tag, so a recycled row never
 * reports edits for the SKU it showed before. Every edit is capped at storage, stored on the SKU's
 * goodsinfo and posted on EventBus as an even_refresh_sku MessageEvent carrying a GoodBean and
 * this adapter's position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import org.greenrobot.eventbus.EventBus;

public class Sku2Adapter extends BaseQuickAdapter<ProductDetailBean.DataBean.PRODUCTHASHBean, BaseViewHolder> {

    private final Context context;

    /**
     * The lowest storage at which a SKU row stays enabled.
     */
    private final int minBuyCount;

    /**
     * Copied into every posted event.
     */
    private final int position;

    public Sku2Adapter(Context context, int minBuyCount, int position) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.item_list_sku, null);

        this.context = context;
        this.minBuyCount = minBuyCount;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.DataBean.PRODUCTHASHBean item) {
        bindSku(helper, item);
    }

    protected void bindSku(BaseViewHolder holder, ProductDetailBean.DataBean.PRODUCTHASHBean skuItem) {
        ProductDetailBean.DataBean.PRODUCTHASHBean.GoodsinfoBean goodsinfo = skuItem.getGoodsinfo();
        // A row without goodsinfo clears what a recycled view showed before and detaches its
        // count watcher and +/- taps, then returns early.
        if (goodsinfo == null) {
            EditText staleEdit = holder.getView(R.id.edit_pop_count);
            if (staleEdit.getTag() instanceof TextWatcher) {
                staleEdit.removeTextChangedListener((TextWatcher) staleEdit.getTag());
                staleEdit.setTag(null);
            }
            staleEdit.setText("");
            holder.setText(R.id.tv_attr, "").setText(R.id.tv_price, "").setText(R.id.tv_stroge, "");
            holder.getView(R.id.iv_pop_reduce).setOnClickListener(null);
            holder.getView(R.id.iv_pop_add).setOnClickListener(null);
            return;
        }

        // getPrice() is parsed with Double.valueOf, so a non-numeric price throws.
        holder.setText(R.id.tv_attr, goodsinfo.getSpec_value())
                .setText(R.id.tv_price, "¥" + PriceFormatter.format(Double.valueOf(goodsinfo.getPrice())))
                .setText(R.id.tv_stroge, "库存:" + goodsinfo.getStorage());

        String storage = goodsinfo.getStorage();

        TextView tv_attr = holder.getView(R.id.tv_attr);
        // For example, with minBuyCount 5 a storage of "3" disables the row and "8" enables it; a
        // non-numeric storage that is not empty or "0" throws NumberFormatException.
        if (!TextUtils.isEmpty(storage) && !TextUtils.equals("0", storage) && Integer.valueOf(storage) >= minBuyCount) {
            tv_attr.setTextColor(context.getResources().getColor(R.color.black_333333));
            holder.addOnClickListener(R.id.iv_pop_reduce, R.id.iv_pop_add);
        } else {
            tv_attr.setTextColor(context.getResources().getColor(R.color.black_999));
            holder.getView(R.id.iv_pop_reduce).setOnClickListener(null);
            holder.getView(R.id.iv_pop_add).setOnClickListener(null);
        }


        final EditText countEdit = holder.getView(R.id.edit_pop_count);

        // The old watcher is removed before setText, so putting in the SKU's stored count does not
        // post an event.
        if (countEdit.getTag() instanceof TextWatcher) {
            countEdit.removeTextChangedListener((TextWatcher) countEdit.getTag());
        }

        // No event fires for this value because the new watcher is attached only afterwards.
        countEdit.setText(skuItem.getGoodsinfo().getbuyCount() + "");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String value = s.toString().trim();
                if (TextUtils.isEmpty(value)) {
                    // An empty field shows a hint of 0 and is handled as a count of 0.
                    countEdit.setHint("0");
                }
                // A count too long for an int is treated as above storage and capped below; text
                // that is not a count is ignored.
                int addValue;
                try {
                    addValue = Integer.valueOf(TextUtils.isEmpty(value) ? "0" : value);
                } catch (NumberFormatException e) {
                    if (!TextUtils.isDigitsOnly(value)) {
                        return;
                    }
                    addValue = Integer.MAX_VALUE;
                }

                // Storage is read again at edit time, and an empty storage caps the count at 0.
                int stor = TextUtils.isEmpty(goodsinfo.getStorage()) ? 0 : Integer.valueOf(goodsinfo.getStorage());

                if (addValue > stor) {
                    // This setText re-enters the watcher with the capped text, which passes the
                    // check and posts; the outer call then posts again. For example, with storage
                    // 20 and 35 typed in, the field becomes 20 and two events carry count 20.
                    countEdit.setText("" + stor);
                    addValue = stor;
                }

                skuItem.getGoodsinfo().setbuyCount(addValue);
                MessageEvent messageEvent = new MessageEvent("even_refresh_sku");
                GoodBean g = new GoodBean(skuItem.getGood_id(), skuItem.getGoodsinfo().getbuyCount());
                g.setPic_url(skuItem.getGoodsinfo().getPic_url());
                // The event price is the activity price when PriceFormatter2 accepts it as a
                // number, otherwise 0.
                g.setPrice(PriceFormatter2.isNumber(skuItem.getGoodsinfo().getActivityprice()) ? Double.valueOf(skuItem.getGoodsinfo().getActivityprice()) : 0);
                messageEvent.setGoodBean(g);
                messageEvent.setPosition(position);
                EventBus.getDefault().post(messageEvent);
            }
        };
        countEdit.addTextChangedListener(textWatcher);
        // The tag holds this watcher so that the next bind of this view can remove it.
        countEdit.setTag(textWatcher);

        // The cursor stays hidden until the field is first touched.
        countEdit.setCursorVisible(false);
        countEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    countEdit.setCursorVisible(true);
                // Returning false lets the EditText handle the touch as usual, so focus and typing
                // still work.
                return false;
            }
        });


    }

}
