/*
 * Carries one SKU entry (id, photo link, price, stock count and attribute value) across Android
 * component boundaries as a Parcelable. The parcel constructor and writeToParcel must handle the
 * fields in the same order (int, string, string, int, string), and CREATOR rebuilds instances
 * through that constructor.
 */
package com.lorvenor.chapifa.common.Sku;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuBean implements Parcelable {
    private int id2;
    private String photoUrl; //图片链接
    private String price;    //价格信息
    private int stockNum;    //库存数量
    private String attrValue; //类别 + menberid

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other would load values into the wrong fields.
     */
    protected SkuBean(Parcel in) {
        id2 = in.readInt();
        photoUrl = in.readString();
        price = in.readString();
        stockNum = in.readInt();
        attrValue = in.readString();
    }

    @Override
    public String toString() {
        return "SkuListBean{" +
                "id=" + id2 +
                ", photo_url='" + photoUrl + '\'' +
                ", price='" + price + '\'' +
                ", stock_num=" + stockNum +
                ", attr_value='" + attrValue + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id2);
        dest.writeString(photoUrl);
        dest.writeString(price);
        dest.writeInt(stockNum);
        dest.writeString(attrValue);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this to unparcel single instances and arrays; newArray returns empty slots
     * only.
     */
    public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(Parcel in) {
            return new SkuBean(in);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };
}
