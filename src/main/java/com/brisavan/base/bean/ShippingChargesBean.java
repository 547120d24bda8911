/*
 * Describes shipping charges as an id and status with a list of Option entries, each holding an
 * int charge, int min and max values and a maxCondition flag.
 */
package com.brisavan.base.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingChargesBean implements Serializable {

    public int id, status;
    public List<Option> options;

    public int getId() {
        return id;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getStatus() {
        return status;
    }

    public class Option implements Serializable {

        public int charges, maxValue, minValue;
        public Boolean maxCondition;

        public int getCharges() {
            return charges;
        }

        /**
         * Boxed Boolean that can be null; unboxing the result into a boolean then throws a
         * NullPointerException.
         */
        public Boolean getMaxCondition() {
            return maxCondition;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }
    }
}
