/*
 * Renders one attribute group's members as tags in a flow layout. Each tag is a TextView inflated
 * from R.layout.tv and shows the member name. Its text color follows the member status: 0 gray, 1
 * the app red, 2 a light color. Any other status keeps the layout's color. The member field is
 * what SkuUtils reads to tell whether this group has a selection.
 */
package com.lorvenor.chapifa.common.Sku;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.flowlayout.FlowLayout;
import com.lorvenor.chapifa.common.view.flowlayout.TagAdapter;

import java.util.List;

public class SkuTagAdapter extends TagAdapter<SkuData.AttributeGroup.AttributeMember> {

    /**
     * Null means nothing is chosen in this group; refreshSkuState then lists the group name in its
     * prompt.
     */
    private SkuData.AttributeGroup.AttributeMember member;

    protected SkuTagAdapter() {
        // Casting null to List makes the call pick the List-typed super constructor; the adapter
        // starts without data.
        super((List<SkuData.AttributeGroup.AttributeMember>) null);
    }

    @Override
    public View getView(FlowLayout parent,  int position, SkuData.AttributeGroup.AttributeMember member) {
        return createTagView(parent, position, member);
    }


    public SkuData.AttributeGroup.AttributeMember getMember() {
        return member;
    }

    public View createTagView(FlowLayout parent, int position, SkuData.AttributeGroup.AttributeMember member) {
        // Inflating with attachToRoot false leaves the FlowLayout to add the view itself.
        TextView tv= (TextView) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tv, parent,false);
        tv.setText(member.getName());


        switch (member.getStatus()) { //按状态设置文字颜色
            case 0:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.black_666666));
                break;
            case 1:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.AppRed));
                break;
            case 2:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.color_e5));
                break;
        }
        return tv;
    }

}
