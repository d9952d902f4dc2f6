/*
 * Binds shop order rows. The first order item supplies the image and name, the first info entry
 * supplies the number, time, amount and status, and a tap on the row opens the order detail
 * screen. convert passes each row to bindOrder.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;

import java.util.List;

public class MyShopOrderAdapter extends BaseQuickAdapter<OrderShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public MyShopOrderAdapter(int layoutResId, List<OrderShopListDataModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopListDataModel.DataBean.ListBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, final OrderShopListDataModel.DataBean.ListBean item) {
        // Every row reads index 0 of both order_items and info, so both lists must hold at least
        // one entry.
        OssImageLoader.load(context, (ImageView) helper.getView(R.id.imgShopLogo), "https://images.example/", item.getOrder_items().get(0).getItem().getProduct_img(),OssImageLoader.DEFAULT_STYLE);
        helper.setText(R.id.tvTitle,item.getOrder_items().get(0).getItem().getProductname());
        helper.setText(R.id.tvOrserno,"订单编号: "+item.getInfo().get(0).getOrdersn());
        helper.setText(R.id.tvTime,"下单时间: "+item.getInfo().get(0).getAddtime());
        // The count shown is the number of entries in order_items.
        helper.setText(R.id.tvCtx,"共"+item.getOrder_items().size()+"件商品,金额：¥  "+PriceFormatter2.format(item.getInfo().get(0).getOrder_amount()));
        String paystate = item.getInfo().get(0).getPay_status();//0未支付    2已支付
        String shipstate = item.getInfo().get(0).getShipping_status();//0未发货   1 已发货
        int sta = item.getInfo().get(0).getTrade_status(); //1进行中
        // A trade_status of 1 first shows the in-progress label, which the two status strings then
        // refine. Shipping "0" with payment "2" means awaiting shipment, "1" with "2" means
        // shipped, and "0" with "0" means awaiting payment; any other pair keeps in-progress. A
        // status of 2 is success, 3 is closed, and any other value clears the text.
        if (sta == 1){
            helper.setText(R.id.tvzhuangtai,"进行中");
            // equals is called on the status strings themselves, so shipping_status must be
            // non-null whenever trade_status is 1.
            if (shipstate.equals("0")&&paystate.equals("2")){
                helper.setText(R.id.tvzhuangtai,"待发货");
            }else if (shipstate.equals("1")&&paystate.equals("2")){
                helper.setText(R.id.tvzhuangtai,"已发货");
            }else if (shipstate.equals("0")&&paystate.equals("0")){
                helper.setText(R.id.tvzhuangtai,"待付款");
            }
        }else if (sta == 2){
            helper.setText(R.id.tvzhuangtai,"交易成功");
        }else if (sta == 3){
            helper.setText(R.id.tvzhuangtai,"交易关闭");
        }else {
            helper.setText(R.id.tvzhuangtai,"");
        }
        helper.getView(R.id.linearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据详情界面
                int orderid = item.getInfo().get(0).getOrderid();
                // The order id is read at tap time and sent as an int extra named orderid.
                Intent intent = new Intent(context, GetShopOrderDetailActivity.class);
                intent.putExtra("orderid",orderid);
                context.startActivity(intent);
            }
        });
    }
}
