package com.lorvenor.chapifa.bean;

/**
 * Reply to the create-live-room call; the callers read none of its fields.
 */
public class CreatRoomBean {
}
