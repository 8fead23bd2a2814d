package com.store.bean;

/**
 * Has no fields, so an instance carries no data.
 */
public class GoodDetailResult {
}
