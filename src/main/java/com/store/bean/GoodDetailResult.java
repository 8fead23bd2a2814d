/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.store.bean;

public class GoodDetailResult {
}
