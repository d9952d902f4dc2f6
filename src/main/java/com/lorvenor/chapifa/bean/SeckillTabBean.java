package com.lorvenor.chapifa.bean;

/**
 * A seckill category tab (fetchSeckillTabList); no field is read yet.
 */
public class SeckillTabBean {
}
