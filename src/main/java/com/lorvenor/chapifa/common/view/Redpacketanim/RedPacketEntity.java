package com.lorvenor.chapifa.common.view.Redpacketanim;

/**
 * What the red-packet dialog shows: the sender's name and avatar URL, the main line (a wish or an
 * amount) and the line under it.
 */
public class RedPacketEntity {
    public String name;
    public String avatar;
    public String remark;
    public String greeting;

    public RedPacketEntity(String name, String avatar, String remark, String greeting) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
        this.greeting = greeting;
    }
}
