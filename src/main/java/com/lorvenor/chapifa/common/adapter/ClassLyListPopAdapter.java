/*
 * Renders a filter popup as groups. Each group has a name header, an arrow image and a
 * three-column grid of tags served by a nested ClassLyListPopItemAdapter. Tag selection is single
 * across all groups: tapping a tag clears the flag on every tag of every group, toggles the tapped
 * one and rebinds the whole list. A group's img_type picks how many tags it shows, where 0 means
 * the first six and any other value means all. Tapping the header row switches that mode, but only
 * for groups with more than six tags and their type flag set.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;

import java.util.ArrayList;
import java.util.List;

public class ClassLyListPopAdapter extends BaseQuickAdapter<ClassLyListDataModel.DataBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, ClassLyListDataModel.DataBean item) {
        bindGroup(holder, item);
    }

    public ClassLyListPopAdapter(int layoutResId, List<ClassLyListDataModel.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void bindGroup(BaseViewHolder holder, ClassLyListDataModel.DataBean group) {
        // The position is captured at bind time. Both click listeners later use it to reach this
        // group inside getData().
        int position = holder.getAdapterPosition();
        // The arrow is hidden first and shown only for groups whose type flag is set, so a
        // recycled row never keeps the previous group's visibility.
        holder.setGone(R.id.img, false);
        List<ClassLyListDataModel.DataBean.ListBean> allTags = group.getList();
        // This is the nested adapter's backing list. It is filled below according to img_type, and
        // the header click listener also writes to it.
        final List<ClassLyListDataModel.DataBean.ListBean> listBeans=new ArrayList<>();
        if (group.isType()){
            holder.setGone(R.id.img, true);
        }
        holder.setText(R.id.tvName,group.getName());
        RecyclerView recy_min=holder.getView(R.id.mRecyclerView);
        // A new grid manager and tag adapter are created on every bind, replacing whatever the
        // recycled row held.
        recy_min.setLayoutManager(new GridLayoutManager(context,3));
        ((SimpleItemAnimator)recy_min.getItemAnimator()).setSupportsChangeAnimations(false);
        ClassLyListPopItemAdapter tagAdapter=new ClassLyListPopItemAdapter(R.layout.layout_class_ly_list_pop_recy_item,listBeans,context);
        recy_min.setAdapter(tagAdapter);

        tagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                if (view.getId()==R.id.tvName){
                    // The tapped tag's flag is read before everything is cleared. Toggling that
                    // saved value means tapping an already selected tag leaves it unselected.
                    boolean aBoolean = getData().get(position).getList().get(position1).isType();

                    //清除所有是否选中的状态，设置点击的状态
                    for (int u = 0; u < getData().size(); u++) {
                        List<ClassLyListDataModel.DataBean.ListBean> list = getData().get(u).getList();
                        for (int st = 0; st < list.size(); st++) {
                            getData().get(u).getList().get(st).setType(false);
                        }
                    }
                    getData().get(position).getList().get(position1).setType(!aBoolean);
                    // The outer adapter is refreshed, which rebinds every group so each tag cell
                    // picks up its new flag.
                    ClassLyListPopAdapter.this.notifyDataSetChanged();
                }
            }
        });

        if (group.getImg_type()==0){
            ((ImageView)holder.getView(R.id.img)).setImageDrawable(context.getResources().getDrawable(R.drawable.img_saixuan_bottom));
            // The collapsed view caps the count at six. For example, 10 tags show 6, while 4 tags
            // show all 4.
            int size = allTags.size();
            if (size>6){
                size=6;
            }else {
                size=allTags.size();
            }
            listBeans.clear();
            for (int i=0;i<size;i++){
                listBeans.add(allTags.get(i));
            }
            tagAdapter.notifyDataSetChanged();
        }else{
            listBeans.clear();
            for (int i=0;i<allTags.size();i++){
                listBeans.add(allTags.get(i));
            }
            ((ImageView)holder.getView(R.id.img)).setImageDrawable(context.getResources().getDrawable(R.drawable.img_saixuan_top));
            tagAdapter.notifyDataSetChanged();
        }


       holder.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Groups with six or fewer tags ignore the header tap, because both modes would
               // show the same tags.
               if (allTags.size()>6){
                   if (group.isType()){
                       if (group.getImg_type()==0){
                           // Changing img_type before the refresh is what makes the next bind take
                           // the expand-all branch.
                           getData().get(position).setImg_type(1);
                           //显示全部
                           listBeans.clear();
                           for (int i=0;i<allTags.size();i++){
                               listBeans.add(allTags.get(i));
                           }
                           getData().get(position).setImg_type(1);
                       }else{
                           //显示展示6个
                           getData().get(position).setImg_type(0);
                           for (int i=0;i<6;i++){
                               listBeans.add(allTags.get(i));
                           }
                       }
                       // The rebind rebuilds listBeans from the group's img_type. This refresh is
                       // therefore what decides which tags are actually visible.
                       ClassLyListPopAdapter.this.notifyDataSetChanged();
                   }
               }
           }
       });

    }


}
