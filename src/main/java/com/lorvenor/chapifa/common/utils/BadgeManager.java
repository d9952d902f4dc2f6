package com.lorvenor.chapifa.common.utils;

/**
 * The unread message count shared by the home page and the message tab.
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    private int unreadCount;

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void setBadgeCount(int count) {
        unreadCount = Math.max(0, count);
    }
}
