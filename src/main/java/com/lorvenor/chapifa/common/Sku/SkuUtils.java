/*
 * Works out the SKU shown by the picker dialog from the state in a SkuSelection and builds the
 * prompt text. refreshSkuState checks each group's tag adapter for a chosen member and builds a
 * key from the chosen member ids in adapter order. It then matches that key against skuMap, stores
 * the result with setSelectedSku and pushes it to the dialog. The other helpers dedupe a string
 * list and split an id string on "_".
 */
package com.lorvenor.chapifa.common.Sku;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuUtils {

    /**
     * Calls getDialog().showPriceAndSku on every path, so the dialog must be set before the first
     * call.
     */
    public static void refreshSkuState(SkuSelection skuSelection) {
        StringBuilder sb = new StringBuilder();
        //未选择的
        List<String> tempAllPrivateValues = new ArrayList<>();
        //更新选择框，刷新界面状态
        for (int i = 0; i < skuSelection.getTagAdapters().size(); i++) {
            // Relies on selectedNames lining up index by index with the tag adapters; a shorter
            // names list throws IndexOutOfBoundsException here.
            if (skuSelection.getTagAdapters().get(i).getMember() == null) {
                tempAllPrivateValues.add(skuSelection.getSelectedNames().get(i));
            }
        }

        // Some groups are still unchosen: the prompt lists the missing group names, and the SKU is
        // at most narrowed down by picture.
        if (tempAllPrivateValues.size() > 0) {//尚未全部选择
            for (int i = 0; i < tempAllPrivateValues.size(); i++) {
                if (i == 0) {
                    // Produces e.g. "请选择   颜色 尺码" for two missing groups: the prefix once, then
                    // names separated by single spaces with none after the last.
                    sb.append("请选择   ");
                }
                if (i == tempAllPrivateValues.size() - 1) {
                    sb.append(tempAllPrivateValues.get(i));
                } else {
                    sb.append(tempAllPrivateValues.get(i) + " ");
                }
            }

            //还没有选择规格就不用查找规格属性

            StringBuilder string = new StringBuilder();

            for (int i = 0; i < skuSelection.getTagAdapters().size(); i++) {
                if (skuSelection.getTagAdapters().get(i).getMember() != null) {
                    // Ids keep adapter order and each is followed by ";", e.g. chosen id 12 gives
                    // "12;".
                    string.append(skuSelection.getTagAdapters().get(i).getMember().getAttributeMemberId() + ";");
                }
            }

            // Empty when nothing is chosen yet, in which case the default SKU is shown.
            if (string.length() != 0) {

                List<String> tempAllPicUrls = new ArrayList<>();

                for (Map.Entry<String, SkuModel> skuModelEntry : skuSelection.getSkuMap().entrySet()) {

                    // With one chosen member the trailing ";" is kept, so "12;" matches keys such
                    // as "12;34"; with more the trailing ";" is dropped, e.g. "12;34".
                    if (skuSelection.getSelectedMembers().size() == 1) {
                        if (skuModelEntry.getKey().contains(string.toString())) {
                            tempAllPicUrls.add(skuModelEntry.getValue().getPicUrl());
                        }
                    } else {
                        if (skuModelEntry.getKey().contains(string.substring(0, string.length() - 1).toString())) {
                            tempAllPicUrls.add(skuModelEntry.getValue().getPicUrl());
                        }
                    }

                }
                //切换图片url
                List<String> lastPicUrls = removeDuplicates(tempAllPicUrls);

                SkuModel skuModel = new SkuModel();
                // Only when every matching SKU shares one picture, e.g. keys "12;34" and "12;35"
                // both with a.jpg, is a new model built with that picture and the default price
                // and stock; otherwise the default SKU is shown.
                if (lastPicUrls.size() == 1) {
                    skuModel.setPicUrl(lastPicUrls.get(0));
                    skuModel.setPrice(skuSelection.getDefaultSku().getPrice2());
                    skuModel.setStorage(skuSelection.getDefaultSku().getStorage2());
                } else {
                    skuModel = skuSelection.getDefaultSku();
                }
                skuSelection.setSelectedSku(skuModel);
            } else {
                skuSelection.setSelectedSku(skuSelection.getDefaultSku());
            }

            LogUtils.log("--->>>string seleter", string.toString());//查找选中的规格的key

            skuSelection.getDialog().showPriceAndSku(skuSelection.getSelectedSku(), sb.toString());
        } else {//已全部选择

            // All groups are chosen: the prompt becomes "已选择   " followed by each member name and
            // a space.
            for (int i = 0; i < skuSelection.getTagAdapters().size(); i++) {
                if (i == 0) {
                    sb.append("已选择   ");
                }
                sb.append(skuSelection.getTagAdapters().get(i).getMember().getName() + " ");
            }

            StringBuilder string = new StringBuilder();

            for (int i = 0; i < skuSelection.getTagAdapters().size(); i++) {
                string.append(skuSelection.getTagAdapters().get(i).getMember().getAttributeMemberId() + ";");
            }

            LogUtils.log("--->>>string", string.toString());//查找选中的规格的key


            if (!TextUtils.isEmpty(string.toString())) {
                // Ids 12 and 34 give "12;34;", trimmed to "12;34" for an exact map lookup; a key
                // absent from skuMap sets a null selected SKU.
                skuSelection.setSelectedSku(skuSelection.getSkuMap().get(string.substring(0, string.length() - 1)));
            } else {
                skuSelection.setSelectedSku(skuSelection.getDefaultSku());
            }
            skuSelection.getDialog().showPriceAndSku(skuSelection.getSelectedSku(), sb.toString());
        }

    }

    //List去除重复
    public static List<String> removeDuplicates(List<String> list) {
        // Set.add returns false for a repeat, so first occurrences are kept in their original
        // order, e.g. [a, b, a] gives [a, b].
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (String element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }


    public static String[] splitAttrIds(String attrIds) {
        // String.split treats the argument as a regex, where "_" is literal; "3_7" gives ["3",
        // "7"], and trailing empty pieces are dropped.
        return attrIds.split("_");
    }

}
