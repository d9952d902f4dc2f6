/*
 * Shared state for one SKU picker session, read and updated by SkuUtils.refreshSkuState. It holds
 * one tag adapter per attribute group, the group names in the same order, the chosen members, the
 * dialog that shows the result, and the default and currently selected SKUs. Index i of
 * tagAdapters and of selectedNames must refer to the same group.
 */
package com.lorvenor.chapifa.common.Sku;

import com.lorvenor.chapifa.common.view.SkuDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuSelection {
    List<SkuTagAdapter> tagAdapters = new ArrayList<>();
    List<SkuData.AttributeGroup.AttributeMember> selectedMembers = new ArrayList<>();
    SkuDialogFragment dialog;//pop
    private SkuModel defaultSku;//默认
    /**
     * Replaced on every refreshSkuState call; it can become null when the full key has no entry in
     * skuMap.
     */
    private SkuModel selectedSku;//选择后的
    private List<String> selectedNames = new ArrayList<>();//规格名

    public SkuDialogFragment getDialog() {
        return dialog;
    }

    public void setDialog(SkuDialogFragment fragment) {
        this.dialog = fragment;
    }

    public SkuModel getDefaultSku() {
        return defaultSku;
    }

    public void setDefaultSku(SkuModel model) {
        this.defaultSku = model;
    }

    public SkuModel getSelectedSku() {
        return selectedSku;
    }

    public void setSelectedSku(SkuModel model) {
        this.selectedSku = model;
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    public List<SkuTagAdapter> getTagAdapters() {
        return tagAdapters;
    }

    /**
     * Package-private with no setter, so it is assigned directly from within this package;
     * getSkuMap returns null until then.
     */
    Map<String, SkuModel> skuMap;

    public Map<String, SkuModel> getSkuMap() {
        return skuMap;
    }

    public List<SkuData.AttributeGroup.AttributeMember> getSelectedMembers() {
        return selectedMembers;
    }
}
