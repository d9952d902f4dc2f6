package com.lorvenor.chapifa.bean;

/**
 * A live room just created: its id.
 */
public class CreatRoomBean {
    private String roomid;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
