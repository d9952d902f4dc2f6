/*
 * Holds a SKU picker's data: a map from a string key to SkuModel, and a list of attribute groups,
 * each holding a name and its selectable members. The getters return the live collections rather
 * than copies, so callers fill them in place. Members are compared by name, group id and member
 * id.
 */
package com.lorvenor.chapifa.common.Sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuData {

    /**
     * Keyed by SKU string key; SkuUtils builds keys by joining member ids with ";" and looks them
     * up here.
     */
    private Map<String, SkuModel> skuMap = new HashMap<>();
    private List<AttributeGroup> attrGroups = new ArrayList<>();

    public Map<String, SkuModel> getSkuMap() {
        return skuMap;
    }

    public List<AttributeGroup> getAttrGroups() {
        return attrGroups;
    }

    public static class AttributeGroup {

        private String name; //属性组合名称
        /**
         * Starts empty; callers add members through the list returned by getMembers.
         */
        private List<AttributeMember> members = new ArrayList<>();

        public void setName(String name) {
            this.name = name;
        }


        public List<AttributeMember> getMembers() {
            return members;
        }

        public static class AttributeMember {
            /**
             * Has no setter here and defaults to 0; SkuTagAdapter picks the tag text color from 0,
             * 1 or 2.
             */
            private int status;
            private int attributeGroupId;
            private int attributeMemberId;
            private String name;

            public AttributeMember(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof AttributeGroup.AttributeMember)) {
                    return false;
                }
                AttributeGroup.AttributeMember attributeMember = (AttributeGroup.AttributeMember) obj;
                return attributeMember.getName().equals(name) && attributeMember.getAttributeGroupId() == attributeGroupId && attributeMember.getAttributeMemberId() == attributeMemberId;
            }

            public int getStatus() {
                return status;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return "AttributeMembersEntity{" +
                        "attributeGroupId=" + attributeGroupId +
                        ", attributeMemberId=" + attributeMemberId +
                        ", name='" + name + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
