/*
 * Binds each order line item into a row showing the product image, title, spec, after-sale status
 * text, price and quantity, then decides whether to show an action button and what label it gets.
 * The label comes from filter state that the host passes in through setFilterState (order type,
 * refund flag, tab type, order status), together with the item's after-sale record and comment.
 * setFilterState only stores the values and does not refresh anything. Call it before rows are
 * bound, or follow it with a notify call. Clicks on the button and on the row container reach the
 * host through the base adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class OrderRecyAdapter extends
        BaseQuickAdapter<OrderDarelisDataModel.DataBean.OrderItemsBean, BaseViewHolder> {

    /**
     * The empty-string defaults let convert run before setFilterState is called. orderType and
     * refundFlag are dereferenced with equals, so they must never be null. orderStatus is compared
     * as "5".equals(orderStatus), so null is fine there.
     */
    private String orderType = "";
    private String refundFlag = "";
    private String orderStatus = "";
    private int tabType;
    private Context context;

    public OrderRecyAdapter(int layoutResId, List<OrderDarelisDataModel.DataBean.OrderItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context =context;
    }

    public void setFilterState(String orderType, String refundFlag, int tabType, String orderStatus) {
        this.orderType = orderType;
        this.refundFlag = refundFlag;
        this.tabType = tabType;
        this.orderStatus = orderStatus;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDarelisDataModel.DataBean.OrderItemsBean item) {

        helper.setGone(R.id.tvItemButtom, false);


        // The image goes through OssImageLoader with a fixed base URL plus the product's image
        // path. OssImageLoader.defaultPlaceholder is shown until the image loads.
        OssImageLoader.load(context, (ImageView) helper.getView(R.id.imgShopLogo),
                "https://img.example/",item.getItem().getProduct_img(), OssImageLoader.defaultPlaceholder);
        helper.setText(R.id.tvTitle,item.getItem().getProductname());
        helper.setText(R.id.tvSpec,item.getItem().getProduct_attr());
        helper.setText(R.id.tvState,item.getAf_status());

        // The price gets a yen sign and a space in front of PriceFormatter2's output.
        helper.setText(R.id.tvPrice,"\u00a5 "+ PriceFormatter2.format(item.getItem().getShop_price()));
        helper.setText(R.id.tvNum, "x"+item.getItem().getOrdernum());

        helper.addOnClickListener(R.id.tvItemButtom);
        helper.addOnClickListener(R.id.linearLayout);

        int posi = helper.getAdapterPosition();

        // With an after-sale ID of 0, the first matching branch picks the label. For example,
        // orderType "2" with refundFlag "1" gives " 退换 " whatever tabType or the comment hold. The
        // refund label also needs tabType 1. If no case matches, both button views are hidden.
        if (item.getAf().getID() == 0) {//判断之后设置按钮
            if (orderType.equals("2") && refundFlag.equals("1")) {
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, " 退换 ");

            } else if (orderType.equals("2") && refundFlag .equals("0") && tabType == 1) {
                //退款
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, " 退款 ");
            } else if("5".equals(orderStatus) && item.getComment().getId() == 0) {
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, " 评价 ");
            } else if("5".equals(orderStatus) && item.getComment().getId() > 0 && item.getComment().getContent_sec().length() == 0) {
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, "追加评价");
            } else {
                helper.setGone(R.id.tvItemButtom, false);
                helper.setGone(R.id.relItemButtom, false);
            }
        } else {
            // With a non-zero after-sale ID, the exchange and refund labels need the record's
            // Order_Status to be 2, orderType "2" and tabType 1. Every other combination falls
            // through to "查看售后", so in this branch the button is always visible.
            if (item.getAf().getOrder_Status() == 2 && orderType.equals("2") && refundFlag.equals("1") && tabType == 1) {
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, "退换货");
            } else if (item.getAf().getOrder_Status() == 2 && orderType.equals("2") && refundFlag.equals("0") && tabType == 1) {
                //退款
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, "申请退款");
            } else {//查看
                helper.setGone(R.id.tvItemButtom, true);
                helper.setGone(R.id.relItemButtom, true);
                helper.setText(R.id.tvItemButtom, "查看售后");
            }
        }

    }

}
