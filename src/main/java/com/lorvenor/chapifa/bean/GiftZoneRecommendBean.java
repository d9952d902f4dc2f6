package com.lorvenor.chapifa.bean;

/**
 * One recommendation of the gift zone; the callers read none of its fields.
 */
public class GiftZoneRecommendBean {
}
