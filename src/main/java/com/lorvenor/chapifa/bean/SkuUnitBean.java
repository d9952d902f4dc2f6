/*
 * Holds the basic sale unit data of one SKU: minimum purchase quantity, price type, sale unit type
 * and names, stock count, plus an optional tiered price list. It implements Parcelable so it can
 * be passed between Android components. writeToParcel writes the six scalar fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
 * 初级规格基础信息
 * */
public class SkuUnitBean implements Parcelable {
    /**
     * 最小购买数量
     */
    private int minbuynum;
    /**
     * 价格类型
     */
    private int price_type;
    /**
     * 售卖单位类型
     */
    private int sale_type;
    /**
     * 售卖单位
     */
    private String sale_unit;
    /**
     * 数量单位
     */
    private String unit;
    /**
     * 库存
     */
    private int sale_num;

    /**
     *阶梯价格
     * */
    private List<ProductDetailBean.PricelistBean> pricelistBean;
    /**
     * Empty constructor leaves every field at its default (0 or null), so callers fill it through
     * the setters.
     */
    public SkuUnitBean() {
    }

    /**
     * Sets the six scalar fields only; the tiered price list stays null until setPricelistBean is
     * called.
     */
    public SkuUnitBean(int minbuynum, int price_type, int sale_type, String sale_unit, String unit ,int sale_num) {
        this.minbuynum = minbuynum;
        this.price_type = price_type;
        this.sale_type = sale_type;
        this.sale_unit = sale_unit;
        this.unit = unit;
        this.sale_num = sale_num;
    }

    public List<ProductDetailBean.PricelistBean> getPricelistBean() {
        return pricelistBean;
    }

    public void setPricelistBean(List<ProductDetailBean.PricelistBean> pricelistBean) {
        this.pricelistBean = pricelistBean;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, int, string, string, int.
     * Changing one side without the other shifts every later value into the wrong field. The price
     * list is not among the read values, so a rebuilt copy holds null there.
     */
    protected SkuUnitBean(Parcel in) {
        minbuynum = in.readInt();
        price_type = in.readInt();
        sale_type = in.readInt();
        sale_unit = in.readString();
        unit = in.readString();
        sale_num = in.readInt();
    }

    /**
     * Android calls this factory to rebuild single instances and arrays of this bean from a
     * parcel.
     */
    public static final Creator<SkuUnitBean> CREATOR = new Creator<SkuUnitBean>() {
        @Override
        public SkuUnitBean createFromParcel(Parcel in) {
            return new SkuUnitBean(in);
        }

        @Override
        public SkuUnitBean[] newArray(int size) {
            return new SkuUnitBean[size];
        }
    };

    public int getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(int minbuynum) {
        this.minbuynum = minbuynum;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minbuynum);
        dest.writeInt(price_type);
        dest.writeInt(sale_type);
        dest.writeString(sale_unit);
        dest.writeString(unit);
        dest.writeInt(sale_num);
    }
}
