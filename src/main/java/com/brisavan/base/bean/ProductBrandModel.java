package com.brisavan.base.bean;

import java.io.Serializable;

/**
 * The brand included with a product of an order line. Nothing of it is read.
 */
public class ProductBrandModel implements Serializable {
}
