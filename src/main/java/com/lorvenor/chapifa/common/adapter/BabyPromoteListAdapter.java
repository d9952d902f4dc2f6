/*
 * Renders promotion entries in a fixed layout, with the list starting empty and filled later.
 * bindItem shows the hit count only when one is present, shows tvStatus only for pay status 0, and
 * picks the title text and image from promoteType. Type 1 shows keyword and title with a 70dp
 * image whose URL gets ImageConfig.IMAGE_SUFFIX appended. Every other type shows the title with a
 * 100dp image. Clicks on lin_view and tv_delete go to the base adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class BabyPromoteListAdapter extends BaseQuickAdapter<BabyPromoteListBean.ListBean, BaseViewHolder> {
  private final Context context;
  /**
   * Set by the caller. Only the value 1 is tested, and every other value takes the else branch in
   * bindItem.
   */
  private final int promoteType;

  public BabyPromoteListAdapter(Context context, int promoteType) {
    // Passing null data makes the base adapter start with an empty list.
    super(R.layout.item_babypromote_list_item, null);
    this.context = context;
    this.promoteType = promoteType;
  }

  @Override
  protected void convert(BaseViewHolder helper, BabyPromoteListBean.ListBean item) {
    bindItem(helper, item);
  }

  protected void bindItem(BaseViewHolder helper, BabyPromoteListBean.ListBean data) {
    // An empty or null hit string hides tv_look. Any other value is shown with its label prefix.
    if (TextUtils.isEmpty(data.getHits())) {
      helper.setGone(R.id.tv_look, false);
    } else {
      helper.setGone(R.id.tv_look, true);
      helper.setText(R.id.tv_look, "广告浏览量：" + data.getHits());
    }
    // The second argument is visibility, so tvStatus shows only when pay status is 0.
    helper.setGone(R.id.tvStatus, data.getPay_status() == 0);
    helper.setText(R.id.tvName, data.getProductname());

    if (promoteType == 1) {
      helper.setText(R.id.tvTitle, "关键词：" + data.getKeyword() + "-" + data.getTitle());
      String smallImges1 = ImageUrlUtils.getImageUrl(data.getPicurl());
      ImageView imageView2 = helper.getView(R.id.img);
      ImageLoader.loadScaled(context, smallImges1 + ImageConfig.IMAGE_SUFFIX, imageView2, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 70));
    } else {
      helper.setText(R.id.tvTitle, "推广位置：" + data.getTitle());
      String smallImgesa1 = ImageUrlUtils.getImageUrl(data.getPicurl());
      ImageView imageView1a = helper.getView(R.id.img);
      ImageLoader.loadScaled(context, smallImgesa1, imageView1a, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 100));
    }
    // Only the first ten characters of each date are kept. Both strings must be at least that
    // long, or substring throws StringIndexOutOfBoundsException.
    helper.setText(R.id.tvTime, "有效期 " + data.getStartdate().substring(0, 10) + " 至 " + data.getEnddate().substring(0, 10));
    helper.addOnClickListener(R.id.lin_view, R.id.tv_delete);
  }
}
